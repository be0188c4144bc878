package f.app.core.base.util;

/** A tap on a list row. */
public interface ItemClickListener {
    void onItemClick(int position);
}
