/*
 * Builds each banner page in code, as a centred TextView with no layout file. The banner calls
 * createView once per page and shows the view it returns.
 */
package support.idphoto.app.core.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ms.banner.holder.HolderCreator;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.HomePhotoBean;

/**
 * A banner page shows one quote, its English and Chinese lines on two lines.
 */
public class PhotoBannerCreator implements HolderCreator<HomePhotoBean> {
    @Override
    public View createView(Context context, int position, HomePhotoBean data) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The size is in scaled pixels, the unit setTextSize(float) uses.
        textView.setTextSize(16);
        textView.setTextColor(context.getColor(R.color.ph_text));
        textView.setText(data.getAllText());
        return textView;
    }
}
