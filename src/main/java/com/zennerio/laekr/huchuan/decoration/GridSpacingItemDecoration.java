/*
 * Adds per-item offsets to a RecyclerView grid. Each column gap is split between its two
 * neighbours so every cell gives up the same width, and every row after the first gets a top gap.
 */
package com.zennerio.laekr.huchuan.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item column

        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right 0/20, 10/10
        // and 20/0. Each cell loses 20, and each inner gap adds up to 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions below spanCount are the first row, which gets no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }
}
