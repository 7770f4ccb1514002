/*
 * Displays a PDF whose location comes from the launching intent. onComplete uses the "title" extra
 * as the activity title and the "file_path" extra as a URI string, which it turns into a File and
 * loads into the bound PDF view. No presenter is used.
 */
package com.zaldevik.wit.iov.message.view.impl;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class PdfPreviewView extends BaseIovView {
    @BindView(R2.id.pdfView)
    public PDFView mPDFView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public Class onCreatePresenter() {
        return null;
    }

    @Override
    public void onComplete() {
        String title = getmIntent().getStringExtra("title");
        getActivity().setTitle(title);
        String filePath = getmIntent().getStringExtra("file_path");

        try {
            // The extra must be an absolute file URI. A string that fails to parse is only printed
            // and nothing loads, and a non-file URI makes the File constructor throw
            // IllegalArgumentException.
            URI uri = new URI(filePath);
            File file = new File(uri);
            // Pages scroll vertically, each fitted to the view width, with no spacing, no scroll
            // handle and no password.
            mPDFView
                    .fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .fitEachPage(true)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(0)
                    .load();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
