/*
 * Binds a NoteActivity: the constructor looks up each required view by id, stores it in the
 * activity's fields, and routes the delete and edit taps to target.onClick through debounced
 * listeners. It keeps the two clickable views so that unbind can detach their listeners, clear
 * every bound field and drop the target.
 */
package com.hj.jinkao.cfafrm.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

/**
 * Binds the views of a NoteActivity and the delete and edit clicks. unbind() undoes this and may
 * run only once.
 */
public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View tvDeleteView;
  private View tvEditView;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // The single-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw. The quoted text names the
    // field in that error.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.edtNoteContent = Utils.findRequiredViewAsType(source, R.id.edt_note_content, "field 'edtNoteContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // Kept so that unbind can detach the listener later.
    tvDeleteView = view;
    // The debounced listener keeps a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.edtNoteContent = null;
    target.tvLength = null;
    target.llEdit = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.rlContent = null;

    // The listeners are detached so the views no longer call back into the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
