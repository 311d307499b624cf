/*
 * Binds each NoteModel to an item_note card, copying its title, content and datetime strings
 * straight into the three text views without formatting.
 */
package com.zennerio.laekr.huchuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.entity.NoteModel;

/**
 * A card per note: title, content and time.
 */
public class NoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {
    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteModel note) {
        // The title getter keeps the field's spelling, getTitel.
        holder.setText(R.id.title, note.getTitel())
                .setText(R.id.content, note.getContent())
                .setText(R.id.datetime, note.getDatetime());
    }
}
