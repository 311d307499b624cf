/*
 * Assigns the fragment's list field from the required R.id.list view. It binds no click listeners,
 * and unbind leaves the field set.
 */
package com.zennerio.laekr.huchuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerio.laekr.huchuan.R;

public class RingTonesFragment_ViewBinding implements Unbinder {
   public RingTonesFragment_ViewBinding(final RingTonesFragment target, View source) {
      target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
   }

    public void unbind() {
    }
}
