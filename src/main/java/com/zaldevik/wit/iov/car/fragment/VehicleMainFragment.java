/*
 * Fragment that shows VehicleMainView and passes permission results on to it.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.VehicleMainView;

/**
 * 车辆主页面Fragment
 */
public class VehicleMainFragment extends BaseIovFragment<VehicleMainView> {


    @Override
    public Class<VehicleMainView> createView() {
        return VehicleMainView.class;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the base-built root in rootView with no change.
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Base handling runs first, then the view gets the same request code, permissions and
        // results, so requests made through this fragment reach the view's own handler.
        mBaseIovView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
