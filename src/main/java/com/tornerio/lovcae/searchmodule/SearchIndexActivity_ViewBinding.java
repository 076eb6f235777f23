/*
 * Connects SearchIndexActivity's annotated fields to views found in a root view, and routes clicks
 * on tvMainSearchSearch and ivBack to the activity's onViewClicked(View) through debouncing
 * listeners. It keeps references to the two clickable views so that unbind can detach their
 * listeners. unbind also nulls the four view fields, and a second unbind call throws.
 */
package com.tornerio.lovcae.searchmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerio.lovcae.R;
import com.donkingliang.labels.LabelsView;

public class SearchIndexActivity_ViewBinding implements Unbinder {
  private SearchIndexActivity target;

  private View view7f090437;

  private View view7f0902c5;

  @UiThread
  public SearchIndexActivity_ViewBinding(SearchIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIndexActivity_ViewBinding(final SearchIndexActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from the layout, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvMainSearchSearch, "field 'tvMainSearchSearch' and method 'onViewClicked'");
    target.tvMainSearchSearch = Utils.castView(view, R.id.tvMainSearchSearch, "field 'tvMainSearchSearch'", TextView.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the two views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.lsvMainSearchTemp = Utils.findRequiredViewAsType(source, R.id.lsvMainSearchTemp, "field 'lsvMainSearchTemp'", LabelsView.class);
    target.lsvMainSearchDiscovery = Utils.findRequiredViewAsType(source, R.id.lsvMainSearchDiscovery, "field 'lsvMainSearchDiscovery'", LabelsView.class);
    target.svMainSearchEdit = Utils.findRequiredViewAsType(source, R.id.svMainSearchEdit, "field 'svMainSearchEdit'", SearchView.class);
    // ivBack gets a listener only and no field, and it is tracked in view7f0902c5 purely so unbind
    // can detach that listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0902c5 = view;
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
    SearchIndexActivity target = this.target;
    // The target is cleared before the fields are nulled, so any later unbind call ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainSearchSearch = null;
    target.lsvMainSearchTemp = null;
    target.lsvMainSearchDiscovery = null;
    target.svMainSearchEdit = null;

    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
