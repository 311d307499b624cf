/*
 * Fills each item_large_file row from a LargeFileModel. A size above zero adds a second line with
 * the size formatted for the locale, and a null icon falls back to ic_file.
 */
package com.zennerio.laekr.huchuan.adapter;

import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.entity.LargeFileModel;

/**
 * A cell per app or file: its icon and its name, with the size of a file.
 */
public class LargeFileAdapter extends BaseQuickAdapter<LargeFileModel, BaseViewHolder> {
    public LargeFileAdapter() {
        super(R.layout.item_large_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, LargeFileModel file) {
        // App entries carry size 0, so they show only their name.
        holder.setText(R.id.name, file.getSize() > 0
                ? file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.getSize()) : file.getName());
        if (file.getIcon() != null) {
            holder.setImageDrawable(R.id.icon, file.getIcon());
        } else {
            holder.setImageResource(R.id.icon, R.drawable.ic_file);
        }
    }
}
