/*
 * Wires twelve views of the login layout into the fields of a LoginNewActivity and sends clicks on
 * seven of them to its onViewClicked. The constructor looks each view up by id under a root view
 * and stores it in the activity. For the clickable ones it also keeps the view in a private field
 * so unbind can detach the listener later. unbind may run only once; afterwards the activity's
 * view fields are null and none of the seven views calls back into it.
 */
package com.tornerio.lovcae.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private LoginNewActivity target;

  /**
   * Each ...ListenerView field holds a view that was given a click listener, so unbind can clear
   * exactly those listeners without looking them up again.
   */
  private View tvLoginNewCodeListenerView;

  private View tvLoginNewTypeSeListenerView;

  private View btnLoginNewListenerView;

  private View ivLoginWXListenerView;

  private View ivLoginQQListenerView;

  private View tvUseryyListenerView;

  private View tvYsxyListenerView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view has another class. A layout missing any of these ids
    // therefore fails here rather than later through a null field.
    target.edLoginNewUserPhone = Utils.findRequiredViewAsType(source, R.id.edLoginNewUserPhone, "field 'edLoginNewUserPhone'", EditText.class);
    target.edLoginNewUserPass = Utils.findRequiredViewAsType(source, R.id.edLoginNewUserPass, "field 'edLoginNewUserPass'", EditText.class);
    // Clickable views are fetched untyped first so one View object can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvLoginNewCode, "field 'tvLoginNewCode' and method 'onViewClicked'");
    target.tvLoginNewCode = Utils.castView(view, R.id.tvLoginNewCode, "field 'tvLoginNewCode'", TextView.class);
    tvLoginNewCodeListenerView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onViewClicked once. All seven listeners call that same method,
    // which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginNewUserPass = Utils.findRequiredViewAsType(source, R.id.rlLoginNewUserPass, "field 'rlLoginNewUserPass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLoginNewTypeSe, "field 'tvLoginNewTypeSe' and method 'onViewClicked'");
    target.tvLoginNewTypeSe = Utils.castView(view, R.id.tvLoginNewTypeSe, "field 'tvLoginNewTypeSe'", TextView.class);
    tvLoginNewTypeSeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginNewForgetPass = Utils.findRequiredViewAsType(source, R.id.tvLoginNewForgetPass, "field 'tvLoginNewForgetPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_new, "field 'btnLoginNew' and method 'onViewClicked'");
    target.btnLoginNew = Utils.castView(view, R.id.btn_login_new, "field 'btnLoginNew'", Button.class);
    btnLoginNewListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginWX, "field 'ivLoginWX' and method 'onViewClicked'");
    target.ivLoginWX = Utils.castView(view, R.id.ivLoginWX, "field 'ivLoginWX'", ImageView.class);
    ivLoginWXListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginQQ, "field 'ivLoginQQ' and method 'onViewClicked'");
    target.ivLoginQQ = Utils.castView(view, R.id.ivLoginQQ, "field 'ivLoginQQ'", ImageView.class);
    ivLoginQQListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoginNewPhoneCheck = Utils.findRequiredViewAsType(source, R.id.ivLoginNewPhoneCheck, "field 'ivLoginNewPhoneCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUseryy, "field 'tvUseryy' and method 'onViewClicked'");
    target.tvUseryy = Utils.castView(view, R.id.tvUseryy, "field 'tvUseryy'", TextView.class);
    tvUseryyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYsxy, "field 'tvYsxy' and method 'onViewClicked'");
    target.tvYsxy = Utils.castView(view, R.id.tvYsxy, "field 'tvYsxy'", TextView.class);
    tvYsxyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call throws instead
    // of clearing the same fields again.
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to views of the window being torn down.
    target.edLoginNewUserPhone = null;
    target.edLoginNewUserPass = null;
    target.tvLoginNewCode = null;
    target.rlLoginNewUserPass = null;
    target.tvLoginNewTypeSe = null;
    target.tvLoginNewForgetPass = null;
    target.btnLoginNew = null;
    target.ivLoginWX = null;
    target.ivLoginQQ = null;
    target.ivLoginNewPhoneCheck = null;
    target.tvUseryy = null;
    target.tvYsxy = null;

    // Each anonymous listener captures target, so removing them cuts the path from these views
    // back to the activity.
    tvLoginNewCodeListenerView.setOnClickListener(null);
    tvLoginNewCodeListenerView = null;
    tvLoginNewTypeSeListenerView.setOnClickListener(null);
    tvLoginNewTypeSeListenerView = null;
    btnLoginNewListenerView.setOnClickListener(null);
    btnLoginNewListenerView = null;
    ivLoginWXListenerView.setOnClickListener(null);
    ivLoginWXListenerView = null;
    ivLoginQQListenerView.setOnClickListener(null);
    ivLoginQQListenerView = null;
    tvUseryyListenerView.setOnClickListener(null);
    tvUseryyListenerView = null;
    tvYsxyListenerView.setOnClickListener(null);
    tvYsxyListenerView = null;
  }
}
