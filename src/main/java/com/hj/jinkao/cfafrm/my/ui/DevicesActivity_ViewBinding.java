/*
 * Binds DevicesActivity's eleven annotated view fields from its layout, connects the two delete
 * buttons to its onClick, and reverses all of it in unbind. The button views are also stored in
 * fields of their own because unbind needs them to remove the listeners after the activity's
 * fields have been nulled.
 */
package com.hj.jinkao.cfafrm.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.widgets.MytitleBar;

public class DevicesActivity_ViewBinding implements Unbinder {
  private DevicesActivity target;

  /**
   * Kept apart from target.btnDeletePhone so that unbind can still detach the listener after
   * nulling the target's field.
   */
  private View btnDeletePhoneView;

  private View btnDeleteIpadView;

  @UiThread
  public DevicesActivity_ViewBinding(DevicesActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout change that drops or retypes one of these views fails at bind time
    // instead of leaving a null field.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDeviceNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_device_name_phone, "field 'tvDeviceNamePhone'", TextView.class);
    target.tvTimePhone = Utils.findRequiredViewAsType(source, R.id.tv_time_phone, "field 'tvTimePhone'", TextView.class);
    // The delete buttons are looked up and cast in two steps so that the plain View can be kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_delete_phone, "field 'btnDeletePhone' and method 'onClick'");
    target.btnDeletePhone = Utils.castView(view, R.id.btn_delete_phone, "field 'btnDeletePhone'", Button.class);
    btnDeletePhoneView = view;
    // Debounced, so a quick double tap on the delete button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoPhone = Utils.findRequiredViewAsType(source, R.id.tv_no_phone, "field 'tvNoPhone'", TextView.class);
    target.tvIpad = Utils.findRequiredViewAsType(source, R.id.tv_ipad, "field 'tvIpad'", TextView.class);
    target.tvDeviceNameIpad = Utils.findRequiredViewAsType(source, R.id.tv_device_name_ipad, "field 'tvDeviceNameIpad'", TextView.class);
    target.tvTimeIpad = Utils.findRequiredViewAsType(source, R.id.tv_time_ipad, "field 'tvTimeIpad'", TextView.class);
    // Same lookup, cast and listener pattern as the phone button, for the iPad button.
    view = Utils.findRequiredView(source, R.id.btn_delete_ipad, "field 'btnDeleteIpad' and method 'onClick'");
    target.btnDeleteIpad = Utils.castView(view, R.id.btn_delete_ipad, "field 'btnDeleteIpad'", Button.class);
    btnDeleteIpadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoIpad = Utils.findRequiredViewAsType(source, R.id.tv_no_ipad, "field 'tvNoIpad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.tvPhone = null;
    target.tvDeviceNamePhone = null;
    target.tvTimePhone = null;
    target.btnDeletePhone = null;
    target.tvNoPhone = null;
    target.tvIpad = null;
    target.tvDeviceNameIpad = null;
    target.tvTimeIpad = null;
    target.btnDeleteIpad = null;
    target.tvNoIpad = null;

    // Clearing the listeners drops each button's reference to the activity.
    btnDeletePhoneView.setOnClickListener(null);
    btnDeletePhoneView = null;
    btnDeleteIpadView.setOnClickListener(null);
    btnDeleteIpadView = null;
  }
}
