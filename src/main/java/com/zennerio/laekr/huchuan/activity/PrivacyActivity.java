/*
 * start puts the type in the Intent, and initViews reads it back, sets the bar title, and loads
 * privacy.txt for 0 or agreement.txt for any other value. That file is decoded as UTF-8 into the
 * content TextView.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1), read from the assets.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        try {
            InputStream in = getAssets().open(type == 0 ? "privacy.txt" : "agreement.txt");
            byte[] data = new byte[in.available()];
            in.read(data);
            in.close();
            ((TextView) findViewById(R.id.content)).setText(new String(data, Charset.forName("UTF-8")));
        } catch (IOException e) {
            // On a read failure the trace is printed and the screen keeps its title, with the
            // content left unset.
            e.printStackTrace();
        }
    }
}
