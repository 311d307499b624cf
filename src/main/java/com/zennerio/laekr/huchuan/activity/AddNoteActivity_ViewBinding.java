/*
 * Binds AddNoteActivity's views: the constructor looks up the top bar, banner container, date
 * label and the two text fields by id into the activity's fields, then hooks the save and delete
 * views to the activity's onClick, which tells them apart by view id. Each lookup fails if the id
 * is missing from the layout or the view has another type.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
    public AddNoteActivity_ViewBinding(final AddNoteActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.datetime = Utils.findRequiredViewAsType(view, R.id.datetime, "field 'datetime'", TextView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", EditText.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", EditText.class);
        View view2 = Utils.findRequiredView(view, R.id.save, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.delete, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released; the bound fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
