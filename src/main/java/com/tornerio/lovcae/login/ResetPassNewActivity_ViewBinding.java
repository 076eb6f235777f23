/*
 * Binds eleven views of the password-reset layout to a ResetPassNewActivity and sends clicks on
 * the code button and the submit button to its onViewClicked. The constructor stores each view it
 * finds in the activity and keeps the two clickable ones in private fields. unbind nulls the
 * activity's fields and removes those two listeners, and it may be called only once.
 */
package com.tornerio.lovcae.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class ResetPassNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private ResetPassNewActivity target;

  private View tvResetPassCodeListenerView;

  private View btnLoginNewListenerView;

  @UiThread
  public ResetPassNewActivity_ViewBinding(ResetPassNewActivity target) {
    // Searches from the decor view, which holds the whole window's content, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassNewActivity_ViewBinding(final ResetPassNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.edResetPassUserPhone = Utils.findRequiredViewAsType(source, R.id.edResetPassUserPhone, "field 'edResetPassUserPhone'", EditText.class);
    target.ivResetPassPhoneCheck = Utils.findRequiredViewAsType(source, R.id.ivResetPassPhoneCheck, "field 'ivResetPassPhoneCheck'", ImageView.class);
    target.rlResetPassUserPhone = Utils.findRequiredViewAsType(source, R.id.rlResetPassUserPhone, "field 'rlResetPassUserPhone'", RelativeLayout.class);
    target.edResetPassUserPass = Utils.findRequiredViewAsType(source, R.id.edResetPassUserPass, "field 'edResetPassUserPass'", EditText.class);
    // Fetched as a plain View first so one object serves as the field, the stored listener view
    // and the click source.
    view = Utils.findRequiredView(source, R.id.tvResetPassCode, "field 'tvResetPassCode' and method 'onViewClicked'");
    target.tvResetPassCode = Utils.castView(view, R.id.tvResetPassCode, "field 'tvResetPassCode'", TextView.class);
    tvResetPassCodeListenerView = view;
    // The debouncing listener ignores a second click that comes before it re-enables;
    // onViewClicked tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlResetPassUserPass = Utils.findRequiredViewAsType(source, R.id.rlResetPassUserPass, "field 'rlResetPassUserPass'", RelativeLayout.class);
    target.edResetPassNewPass = Utils.findRequiredViewAsType(source, R.id.edResetPassNewPass, "field 'edResetPassNewPass'", EditText.class);
    target.edResetPassNewPassConfirm = Utils.findRequiredViewAsType(source, R.id.edResetPassNewPassConfirm, "field 'edResetPassNewPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_new, "field 'btnLoginNew' and method 'onViewClicked'");
    target.btnLoginNew = Utils.castView(view, R.id.btn_login_new, "field 'btnLoginNew'", Button.class);
    btnLoginNewListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the rest makes a repeated call fail at once.
    ResetPassNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edResetPassUserPhone = null;
    target.ivResetPassPhoneCheck = null;
    target.rlResetPassUserPhone = null;
    target.edResetPassUserPass = null;
    target.tvResetPassCode = null;
    target.rlResetPassUserPass = null;
    target.edResetPassNewPass = null;
    target.edResetPassNewPassConfirm = null;
    target.btnLoginNew = null;
    target.rlRoot = null;

    // Both listeners capture target, so they are removed to stop these views calling into an
    // unbound activity.
    tvResetPassCodeListenerView.setOnClickListener(null);
    tvResetPassCodeListenerView = null;
    btnLoginNewListenerView.setOnClickListener(null);
    btnLoginNewListenerView = null;
  }
}
