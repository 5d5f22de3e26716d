/*
 * Walks NoteActivity through a note's life against the BackendRule server. Text typed before the
 * screen is destroyed is kept by TextCacheDao as a draft under "q1" and "1", and reopening for add
 * restores it. Saving from the menu posts the note, shows it in read mode, clears the draft and
 * posts a NoteEvent with the new note's id. Editing updates the same server record, and deleting
 * through the confirm dialog removes it, finishes the screen and posts a NoteEvent whose action is
 * the id and whose mark is null. openForAdd builds the screen from the intent that startForAdd
 * produces.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.db.dao.TextCacheDao;
import com.hj.jinkao.cfafrm.questions.bean.NoteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A note on a question is drafted, added (text and question id land in their own fields), viewed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds NoteEvents in arrival order; the first test reads the first one (the add) and the last
     * one (the delete).
     */
    public final List<NoteEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(NoteEvent e) {
        events.add(e);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void draftAddViewEditDelete() {
        backend.login("13800000001");
        EventBus.getDefault().register(this);
        ActivityController<NoteActivity> c = openForAdd();
        c.get().edtNoteContent.setText("久期是一阶近似");
        // Destroying the screen without saving is what stores the typed text as a draft.
        c.pause().stop().destroy();
        assertEquals("久期是一阶近似", new TextCacheDao(backend.context()).findTextCache("q1", "1"));

        c = openForAdd();
        NoteActivity a = c.get();
        assertEquals("久期是一阶近似", a.edtNoteContent.getText().toString());
        // The restored draft is 7 characters, so the counter reads 1000 − 7 = 993 remaining.
        assertEquals("剩余993字", a.tvLength.getText().toString());
        a.findViewById(R.id.mybar_tv_menu).performClick();
        backend.idle();
        // Holds the server's own list, so the later checks on notes and note see the edit and the
        // deletion without fetching again.
        JsonArray notes = backend.server().list("notes");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0).getAsJsonObject();
        assertEquals("q1", note.get("questionId").getAsString());
        assertEquals("久期是一阶近似", note.get("mark").getAsString());
        assertEquals(View.VISIBLE, a.rlContent.getVisibility());
        assertEquals("久期是一阶近似", a.tvContent.getText().toString());
        // Saving clears the draft, so the cache lookup returns an empty string.
        assertEquals("", new TextCacheDao(backend.context()).findTextCache("q1", "1"));
        assertEquals(note.get("id").getAsInt(), events.get(0).getQuestionMark().getId());

        a.tvEdit.performClick();
        a.edtNoteContent.setText("久期和凸性");
        a.findViewById(R.id.mybar_tv_menu).performClick();
        backend.idle();
        // The edit changes the existing record in place, so the count stays 1.
        assertEquals(1, notes.size());
        assertEquals("久期和凸性", note.get("mark").getAsString());
        assertEquals("久期和凸性", a.tvContent.getText().toString());

        a.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        backend.idle();
        assertEquals(0, notes.size());
        assertTrue(a.isFinishing());
        NoteEvent deleted = events.get(events.size() - 1);
        // The delete event carries the deleted note's id as its action, and no mark.
        assertEquals(note.get("id").getAsString(), deleted.getAction());
        assertNull(deleted.getQuestionMark());
        c.pause().stop().destroy();
    }

    @Test
    public void savingANoteDropsTheDraftAPauseCached() {
        backend.login("13800000001");
        ActivityController<NoteActivity> c = openForAdd();
        c.get().edtNoteContent.setText("久期是一阶近似");
        // The pause caches the draft, and the screen stays open for the save, which must then
        // clear that cached draft.
        c.pause().resume();
        c.get().findViewById(R.id.mybar_tv_menu).performClick();
        backend.idle();
        assertEquals("", new TextCacheDao(backend.context()).findTextCache("q1", "1"));
    }

    /**
     * Returns the controller already set up, so callers can drive later lifecycle steps
     * themselves.
     */
    private ActivityController<NoteActivity> openForAdd() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        NoteActivity.startForAdd(host, "101", "c1011", "", "q1", "1", "0", "CFA一级");
        return Robolectric.buildActivity(NoteActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }
}
