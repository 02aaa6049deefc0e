// Stand-in for the content SDK's privacy settings screen: a titled page; the settings themselves stay with the SDK.
package com.bytedance.sdk.dp.host.core.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.InnerManager;

public class DPPrivacySettingActivity extends Activity {
    public static void start(String pageKey, String fromTab) {
        Intent intent = new Intent(InnerManager.getContext(), DPPrivacySettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        InnerManager.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setPadding(0, 48, 0, 0);
        title.setText(R.string.ttdp_action_privacy_setting);
        setContentView(title);
    }
}
