package com.zennerio.laekr.huchuan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;

/**
 * Binds the views and sends clicks on the add button to onClick.
 */
public class NoteFragment_ViewBinding implements Unbinder {
   public NoteFragment_ViewBinding(final NoteFragment target, View source) {
      // The add view is looked up once and used both as the field and as the click source.
      View view = c_2.b(source, R.id.addNote, "field 'addNote' and method 'onClick'");
      target.addNote = c_2.a(view, R.id.addNote, "field 'addNote'", QMUIRadiusImageView2.class);
      view.setOnClickListener(new b_2() {
         public void a(View v) {
            target.onClick(v);
         }
      });
      target.emptyView = c_2.b(source, R.id.empty_view, "field 'emptyView'");
      target.list = c_2.c(source, R.id.list, "field 'list'", RecyclerView.class);
      target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
   }

    public void unbind() {
    }
}
