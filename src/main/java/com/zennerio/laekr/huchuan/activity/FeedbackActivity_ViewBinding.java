/*
 * Binds FeedbackActivity's views: the text box and top bar become fields only, the three category
 * buttons become fields and click targets, and submit is a click target only. Every click goes
 * through a debouncing listener to onViewClick, which branches on the view id. Lookups fail if an
 * id is missing from the layout or its view has another type.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View view) {
        target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field \'etContent\'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field \'topBar\'", QMUITopBarLayout.class);
        // One lookup serves two roles: castView stores the view in the field as a Button and the
        // same view gets the listener; the other two buttons repeat this pattern.
        View view2 = Utils.findRequiredView(view, R.id.btn_bug, "field \'btn_bug\' and method \'onViewClick\'");
        target.btn_bug = Utils.castView(view2, R.id.btn_bug, "field \'btn_bug\'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_gongneng, "field \'btn_gongneng\' and method \'onViewClick\'");
        target.btn_gongneng = Utils.castView(view3, R.id.btn_gongneng, "field \'btn_gongneng\'", Button.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.btn_jiemian, "field \'btn_jiemian\' and method \'onViewClick\'");
        target.btn_jiemian = Utils.castView(view4, R.id.btn_jiemian, "field \'btn_jiemian\'", Button.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Submit has no field, so only the listener is attached.
        View view5 = Utils.findRequiredView(view, R.id.submit, "method \'onViewClick\'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Unbinding does nothing; fields and listeners remain set.
     */
    @Override
    public void unbind() {
    }
}
