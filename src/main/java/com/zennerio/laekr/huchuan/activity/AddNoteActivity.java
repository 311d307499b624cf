/*
 * Creates or edits one note stored with LitePal. initViews reads the "type" extra into mode before
 * setupContent runs, since setupContent and saveNote both branch on it: 0 stamps a new note with
 * the current time, anything else fills the form from the NoteModel passed as "model" and
 * remembers its id. The save button requires a title, then inserts or updates and closes; the
 * delete button removes the row with the remembered id and closes.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.entity.NoteModel;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

public class AddNoteActivity extends BaseActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.datetime)
    TextView datetime;
    private String datetimeText;
    /**
     * 0 means a new note; any other value means editing the note passed in the intent.
     */
    private int mode;
    /**
     * Database id of the edited note, set only in setupContent's edit branch; saveNote and the
     * delete button use it as the row id.
     */
    private int noteId;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    EditText title;
    private String titleText;

    private void setupContent() {
        this.topbar.setTitle("事件");
        this.topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        String datetime;
        if(this.mode == 0) {
            long time = System.currentTimeMillis();
            // The pattern gives year/month/day then 24-hour hours:minutes; the same text goes to
            // the label and to datetimeText, which saveNote stores.
            datetime = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(Long.valueOf(time));
            this.datetimeText = datetime;
            this.datetime.setText(datetime);
        }
        else {
            // Edit mode requires a NoteModel under the "model" extra, since its fields are read
            // right away.
            NoteModel noteModel = (NoteModel)this.getIntent().getSerializableExtra("model");
            datetime = noteModel.getDatetime();
            this.datetimeText = datetime;
            this.noteId = noteModel.getId();
            this.datetime.setText(datetime);
            this.title.setText(noteModel.getTitel());
            this.content.setText(noteModel.getContent());
        }
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    private void saveNote() {
        if(this.mode == 0)   {
            NoteModel model = new NoteModel();
            model.setTitel(this.title.getText().toString());
            model.setContent(this.content.getText().toString());
            model.setDatetime(this.datetimeText);
            // A new note keeps the time taken when the screen opened, not the time of saving.
            model.save();

        }
        else {
            // Editing refreshes the timestamp to the save time before the update is written.
            long time = System.currentTimeMillis();
            this.datetimeText = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(Long.valueOf(time));
            ContentValues values = new ContentValues();
            // The keys are column names and must match NoteModel's fields, including the spelling
            // "titel".
            values.put("datetime", this.datetimeText);
            values.put("titel", this.title.getText().toString());
            values.put("content", this.content.getText().toString());
            LitePal.update(NoteModel.class, values, this.noteId);
        }
        Toast.makeText(this.context, "保存成功！", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnote;
    }

    @Override
    protected void initViews() {
        // Read before setupContent, which branches on mode.
        this.mode = this.getIntent().getIntExtra("type", 0);
        this.setupContent();
        this.showInterstitial();
        this.showBanner(this.bannerView);
    }

    @OnClick
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.delete: {
                LitePal.delete(NoteModel.class, this.noteId);
                Toast.makeText(this.context, "删除成功！", Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
            case R.id.save:
                this.titleText = this.title.getText().toString();
                // Only the title is required; the error tip is anchored on the top bar and nothing
                // is saved, while an empty content is saved as is.
                if(this.titleText.isEmpty()) {
                    this.showErrorTip(this.topbar, "请输入标题");
                    return;
                }
                this.saveNote();
                return;
        }
    }
}
