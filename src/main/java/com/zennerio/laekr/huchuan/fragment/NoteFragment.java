/*
 * Shows the saved notes from LitePal, highest id first, in a two-column staggered grid, and opens
 * AddNoteActivity either blank or with a tapped note. initView builds the adapter and list once.
 * onResume reloads the notes and replaces the adapter contents each time the fragment resumes, so
 * changes saved in the editor appear on return. The empty view is shown or hidden from the
 * adapter's item count after each load.
 */
package com.zennerio.laekr.huchuan.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.activity.AddNoteActivity;
import com.zennerio.laekr.huchuan.base.BaseFragment;
import com.zennerio.laekr.huchuan.adapter.NoteAdapter;
import com.zennerio.laekr.huchuan.entity.NoteModel;

import java.util.List;

import org.litepal.LitePal;

public class NoteFragment extends BaseFragment {

    @BindView(R.id.addNote)
    QMUIRadiusImageView2 addNote;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.empty_view)
    View emptyView;

    private NoteAdapter adapter;

    /**
     * The empty view shows only when the adapter holds zero items.
     */
    private void updateEmptyView() {
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private List<NoteModel> notes;

    private void initList() {
        // Ordering by descending id puts the most recently inserted note first.
        notes = LitePal.order("id desc")
                .find(NoteModel.class);

        adapter = new NoteAdapter();
        // This runs before setNewInstance, so it reads the fresh adapter. onResume checks the
        // count again after setList.
        updateEmptyView();
        adapter.setNewInstance(notes);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                beforeStartActivity();
                NoteModel model = adapter.getItem(i);
                Intent intent = new Intent(context, AddNoteActivity.class);
                // Type 1 marks an existing note, passed along as the "model" extra. The add button
                // sends type 0 with no model.
                intent.putExtra("type", 1);
                // Putting the model in an Intent extra requires NoteModel to be Serializable or
                // Parcelable.
                intent.putExtra("model", model);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initView() {
        topbar.setTitle("记事本");
        initList();
    }

    @OnClick({R.id.addNote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addNote:
                beforeStartActivity();
                Intent intent = new Intent(context, AddNoteActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This depends on initView having created the adapter before the first resume.
        notes = LitePal.order("id desc")
                .find(NoteModel.class);
        adapter.setList(notes);
        updateEmptyView();
    }
}
