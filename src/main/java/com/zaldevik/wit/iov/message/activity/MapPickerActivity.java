/*
 * Hosts the map picker page at route "/message/map_picker_page" with the title "选择位置". It passes
 * the activity's save, resume, pause and destroy callbacks on to its MapPickerView, so the view
 * follows the activity's lifecycle. Each forward first checks that mBaseIovView is not null and
 * skips the call otherwise.
 */
package com.zaldevik.wit.iov.message.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.MapPickerView;

@Route(path = "/message/map_picker_page")
public class MapPickerActivity extends WitBaseActivity<MapPickerView> {
    @Override
    public Class<MapPickerView> createView() {
        return MapPickerView.class;
    }

    @Override
    public String getActivityTitle() {
        return "选择位置";
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mBaseIovView) mBaseIovView.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (null != mBaseIovView) mBaseIovView.onResume();
    }

    @Override
    public void onDestroy() {
        if (null != mBaseIovView) {
            mBaseIovView.onDestroyView();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Super pauses first, then the view is told; the order matches onResume.
        super.onPause();
        if (null != mBaseIovView) mBaseIovView.onPause();
    }


}
