/*
 * Connects ViewInvoiceView to its layout: the constructor looks up each view in the source tree,
 * assigns it to the target's fields, and attaches debounced listeners that call onClickDownloadOfd
 * and onClickDownloadPdf. unbind reverses this by clearing those fields and both listeners, and
 * may run only once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class ViewInvoiceView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target marks the bindings as already
   * cleared.
   */
  public ViewInvoiceView target;

  /**
   * Kept so unbind can detach the button listeners; the PDF button has no field on the target,
   * only this reference.
   */
  public View downloadOfdView;

  public View downloadPdfView;

  @UiThread
  public ViewInvoiceView_ViewBinding(ViewInvoiceView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time.
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_invoice_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.llInfoCard = Utils.findRequiredViewAsType(source, R.id.ll_invoice_info_card, "field 'llInfoCard'", LinearLayout.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    target.llFailCause = Utils.findRequiredViewAsType(source, R.id.ll_fail_cause, "field 'llFailCause'", LinearLayout.class);
    target.tvFailCause = Utils.findRequiredViewAsType(source, R.id.tv_fail_cause, "field 'tvFailCause'", TextView.class);
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_invoice_preview, "field 'llPreview'", LinearLayout.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_invoice_preview, "field 'ivPreview'", ImageView.class);
    target.llBottomButtons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buttons, "field 'llBottomButtons'", LinearLayout.class);
    // The OFD button is both a field and a click target, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_download_ofd, "field 'btnDownloadOfd' and method 'onClickDownloadOfd'");
    target.btnDownloadOfd = Utils.castView(view, R.id.btn_download_ofd, "field 'btnDownloadOfd'", TextView.class);
    downloadOfdView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownloadOfd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_pdf, "method 'onClickDownloadPdf'");
    downloadPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownloadPdf();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewInvoiceView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusIcon = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.llInfoCard = null;
    target.tvDetailStatus = null;
    target.llFailCause = null;
    target.tvFailCause = null;
    target.llPreview = null;
    target.ivPreview = null;
    target.llBottomButtons = null;
    target.btnDownloadOfd = null;

    // Removing the listeners stops the buttons from calling into the target after unbinding.
    downloadOfdView.setOnClickListener(null);
    downloadOfdView = null;
    downloadPdfView.setOnClickListener(null);
    downloadPdfView = null;
  }
}
