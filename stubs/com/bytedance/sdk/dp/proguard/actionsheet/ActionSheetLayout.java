// Stand-in for the content SDK's internals: the rows of an action sheet, one per action it offers.
package com.bytedance.sdk.dp.proguard.actionsheet;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class ActionSheetLayout extends LinearLayout {
    public ActionSheetLayout(Context context, Map<String, Integer> actions, final OnActionListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (final Map.Entry<String, Integer> action : actions.entrySet()) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xFF333333);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(action.getValue());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(action.getKey());
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    public interface OnActionListener {
        void onItemSelected(String action);
    }
}
