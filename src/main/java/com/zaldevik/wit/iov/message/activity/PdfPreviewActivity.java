/*
 * Screen registered under the route "/message/pdf_preview" that hosts PdfPreviewView. It returns
 * no fixed title and keeps the toolbar from initTitle, so the hosted view can set the title later
 * through setTitle.
 */
package com.zaldevik.wit.iov.message.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.PdfPreviewView;

@Route(path = "/message/pdf_preview")
public class PdfPreviewActivity extends WitBaseActivity<PdfPreviewView> {
    public IovToolbar mIovToolbar;

    @Override
    public String getActivityTitle() {
        return null;
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        mIovToolbar = iovToolbar;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Works only after initTitle has stored the toolbar; before that mIovToolbar is null.
        mIovToolbar.setTitle(title);
    }

    @Override
    public Class<PdfPreviewView> createView() {
        return PdfPreviewView.class;
    }
}
