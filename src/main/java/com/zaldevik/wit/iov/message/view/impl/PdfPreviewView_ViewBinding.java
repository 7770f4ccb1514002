/*
 * Binds the pdfView layout view into PdfPreviewView.mPDFView on construction and nulls it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zaldevik.wit.iov.message.R;

public class PdfPreviewView_ViewBinding implements Unbinder {
  public PdfPreviewView target;

  @UiThread
  public PdfPreviewView_ViewBinding(PdfPreviewView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a PDFView.
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfPreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPDFView = null;
  }
}
