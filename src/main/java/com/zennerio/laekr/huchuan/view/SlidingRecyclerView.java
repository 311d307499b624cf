/*
 * Installs a horizontal LinearLayoutManager and a PagerSnapHelper in the constructor, so flings
 * settle on exactly one item. Any layout manager named in XML is replaced, because this runs after
 * the superclass constructor.
 */
package com.zennerio.laekr.huchuan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that pages sideways, one whole item per page.
 */
public class SlidingRecyclerView extends RecyclerView {
    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
