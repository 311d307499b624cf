/*
 * Covers the note list on the main screen and the note editor: adding, refusing an untitled note,
 * editing and deleting. Results are checked through the list adapter and the LitePal store. Notes
 * are saved in AddNoteActivity, and the tests expect the list to reload only when the main
 * activity resumes. returnToList forces that by pausing and resuming the controller kept from
 * setup.
 */
package com.zennerio.laekr.huchuan;

import static com.zennerio.laekr.huchuan.Screens.click;
import static com.zennerio.laekr.huchuan.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zennerio.laekr.huchuan.activity.AddNoteActivity;
import com.zennerio.laekr.huchuan.activity.MainActivity;
import com.zennerio.laekr.huchuan.adapter.NoteAdapter;
import com.zennerio.laekr.huchuan.entity.NoteModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    /**
     * Kept so tests can pause and resume the main activity, which is the step that refreshes the
     * list.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startOnNotesTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Opens the editor from the main screen, fills both fields and clicks save. It returns the
     * editor so callers can check whether it finished.
     */
    private AddNoteActivity add(String title, String content) {
        click(main, R.id.addNote);
        AddNoteActivity editor = follow(main, AddNoteActivity.class);
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        ((EditText) editor.findViewById(R.id.content)).setText(content);
        click(editor, R.id.save);
        return editor;
    }

    private NoteAdapter returnToList() {
        // Without this pause and resume, the adapter is expected to still hold the list from
        // before the editor ran.
        controller.pause().resume();
        Screens.idle();
        return (NoteAdapter) ((RecyclerView) main.findViewById(R.id.list)).getAdapter();
    }

    private AddNoteActivity openFirstNote() {
        // Row 0 holds the newest note, as addedNotesAreListedNewestFirst checks.
        click(Screens.row(main, main.findViewById(R.id.list), 0));
        return follow(main, AddNoteActivity.class);
    }

    @Test
    public void addedNotesAreListedNewestFirst() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        click(main, R.id.addNote);
        AddNoteActivity editor = follow(main, AddNoteActivity.class);
        // A new note shows the current time as a four-digit year, then two-digit month, day, hour
        // and minute.
        assertTrue(((TextView) editor.findViewById(R.id.datetime)).getText().toString()
                .matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));

        assertTrue(add("买菜", "鸡蛋").isFinishing());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // An empty content is still saved; only the title is required, as emptyTitleSavesNothing
        // shows.
        add("开会", "");
        NoteAdapter adapter = returnToList();
        assertEquals(2, adapter.getData().size());
        // Newest first: the note added second sits at index 0, and the first one at index 1.
        assertEquals("开会", adapter.getData().get(0).getTitel());
        assertEquals("鸡蛋", adapter.getData().get(1).getContent());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void emptyTitleSavesNothing() {
        AddNoteActivity editor = add("", "没有标题");
        // The editor stays open, a tip dialog asks for a title, and the database stays empty.
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertTrue(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入标题"));
        assertEquals(0, LitePal.findAll(NoteModel.class).size());
    }

    @Test
    public void tappedNoteOpensWithItsFieldsAndSaveUpdatesIt() {
        add("旧标题", "内容一");
        returnToList();
        AddNoteActivity editor = openFirstNote();
        assertEquals("旧标题", ((EditText) editor.findViewById(R.id.title)).getText().toString());
        assertEquals("内容一", ((EditText) editor.findViewById(R.id.content)).getText().toString());
        // The date shown on reopening must be the one stored with the note, not a fresh time
        // stamp.
        assertEquals(LitePal.findAll(NoteModel.class).get(0).getDatetime(),
                ((TextView) editor.findViewById(R.id.datetime)).getText().toString());
        ((EditText) editor.findViewById(R.id.title)).setText("新标题");
        click(editor, R.id.save);
        NoteAdapter adapter = returnToList();
        // Saving an opened note updates it in place, so the count stays at 1.
        assertEquals(1, adapter.getData().size());
        assertEquals("新标题", adapter.getData().get(0).getTitel());
    }

    @Test
    public void deleteRemovesThatNote() {
        add("留下", "");
        add("删掉", "");
        returnToList();
        // Row 0 is the newer note, so deleting it must leave only the note added first.
        click(openFirstNote(), R.id.delete);
        NoteAdapter adapter = returnToList();
        assertEquals(1, adapter.getData().size());
        assertEquals("留下", adapter.getData().get(0).getTitel());
    }
}
