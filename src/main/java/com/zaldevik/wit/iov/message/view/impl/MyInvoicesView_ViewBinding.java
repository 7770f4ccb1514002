/*
 * Connects MyInvoicesView to its layout. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the target. It also attaches debouncing click listeners
 * that route the three tab views to their handlers. unbind undoes this by nulling the target's
 * fields and detaching the listeners, and can succeed only once per binding.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

/**
 * The tab views are kept here so unbind can clear their listeners after the target's own fields
 * are nulled.
 */
public class MyInvoicesView_ViewBinding implements Unbinder {
  public MyInvoicesView view;
  public View tabAllView;
  public View tabElectronicView;
  public View tabPaperView;

  @UiThread
  public MyInvoicesView_ViewBinding(MyInvoicesView target, View source) {
    // A non-null view marks the binding as live; unbind checks it and clears it.
    this.view = target;
    target.tvInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_count, "field 'tvInvoiceCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_total_amount, "field 'tvTotalAmount'", TextView.class);
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method for that failure's message.
    View tab_all = Utils.findRequiredView(source, R.id.tv_tab_all, "field 'tvTabAll' and method 'onTabAll'");
    target.tvTabAll = Utils.castView(tab_all, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    tabAllView = tab_all;
    // DebouncingOnClickListener forwards a click to doClick only when no other click is being
    // handled in the same frame, so rapid double taps reload once.
    tab_all.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabAll();
      }
    });
    View tab_electronic = Utils.findRequiredView(source, R.id.tv_tab_electronic, "field 'tvTabElectronic' and method 'onTabElectronic'");
    target.tvTabElectronic = Utils.castView(tab_electronic, R.id.tv_tab_electronic, "field 'tvTabElectronic'", TextView.class);
    tabElectronicView = tab_electronic;
    tab_electronic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabElectronic();
      }
    });
    View tab_paper = Utils.findRequiredView(source, R.id.tv_tab_paper, "field 'tvTabPaper' and method 'onTabPaper'");
    target.tvTabPaper = Utils.castView(tab_paper, R.id.tv_tab_paper, "field 'tvTabPaper'", TextView.class);
    tabPaperView = tab_paper;
    tab_paper.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabPaper();
      }
    });
    target.rvInvoiceList = Utils.findRequiredViewAsType(source, R.id.rv_invoice_list, "field 'rvInvoiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoicesView target = view;
    // A second call throws, because the first call set view to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view = null;

    target.tvInvoiceCount = null;
    target.tvTotalAmount = null;
    target.tvTabAll = null;
    target.tvTabElectronic = null;
    target.tvTabPaper = null;
    target.rvInvoiceList = null;

    tabAllView.setOnClickListener(null);
    tabAllView = null;
    tabElectronicView.setOnClickListener(null);
    tabElectronicView = null;
    tabPaperView.setOnClickListener(null);
    tabPaperView = null;
  }
}
