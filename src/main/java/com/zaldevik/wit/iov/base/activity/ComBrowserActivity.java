/*
 * Hosts ComBrowserView as a routable screen and offers every back press to that view first, so the
 * activity closes only when the view does not handle it.
 */
package com.zaldevik.wit.iov.base.activity;

import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.view.ComBrowserView;

@Route(path = "/common/com_path_web_view")
public class ComBrowserActivity extends WitBaseActivity<ComBrowserView> {

    @Override
    public String getActivityTitle() {
        return "";
    }


    @Override
    public boolean isActionBarOverlay() {
        // The toolbar shows unless the intent sets url_show_toolbar to false; hiding it turns on
        // action bar overlay.
        return !getIntent().getBooleanExtra("url_show_toolbar", true);
    }


    @Override
    public Class<ComBrowserView> createView() {
        return ComBrowserView.class;
    }

    @Override
    public void onBackPressed() {
        if (!mBaseIovView.handleGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A true result from handleGoBack consumes the back key here, so it never reaches the
            // default handling.
            if (mBaseIovView.handleGoBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
