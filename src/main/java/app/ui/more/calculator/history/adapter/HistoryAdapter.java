/*
 * Feeds a RecyclerView with calculator history rows. The host passes a list at construction and
 * can replace it through setHistory, which redraws every row. onBindViewHolder fills each inflated
 * row's two text views from the entry at its position. The adapter keeps the list by reference, so
 * changes made to it elsewhere show only after a notify call or setHistory.
 */
package app.ui.more.calculator.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.HistoryResult;

import java.util.List;

/**
 * Calculator history: each row shows an entry's formula and result. The last entry is the formula
 * being typed; its result shows only once it was worked out (resultShown).
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public Context context;
    public List<HistoryResult> historyList;
    public boolean resultShown = false;

    public HistoryAdapter(Context context, List<HistoryResult> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    /**
     * Swaps the list and the flag together before notifyDataSetChanged, so every rebind sees the
     * new pair. The flag only ever affects the last row.
     */
    public void setHistory(List<HistoryResult> historyList, boolean resultShown) {
        this.historyList = historyList;
        this.resultShown = resultShown;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calculator_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryResult item = historyList.get(position);
        holder.tv_formula.setText(item.getFormula());
        // Only the final row can be the one being typed. With three entries and resultShown false,
        // position 2 gets an empty result while positions 0 and 1 show theirs.
        boolean typing = position == historyList.size() - 1 && !resultShown;
        holder.tv_result.setText(typing ? "" : item.getResult());
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_formula;
        public TextView tv_result;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_formula = itemView.findViewById(R.id.tv_formula);
            tv_result = itemView.findViewById(R.id.tv_result);
        }
    }
}
