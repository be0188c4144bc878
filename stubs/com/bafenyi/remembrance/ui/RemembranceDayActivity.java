// Stand-in for the remembrance-day feature module's screen: a plain page titled 纪念日, built in code.
package com.bafenyi.remembrance.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class RemembranceDayActivity extends Activity {
    public static void startActivity(Context context, String appId) {
        Intent intent = new Intent(context, RemembranceDayActivity.class);
        intent.putExtra("appId", appId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("纪念日");
        TextView title = new TextView(this);
        title.setText("纪念日");
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setPadding(0, 48, 0, 0);
        setContentView(title);
    }
}
