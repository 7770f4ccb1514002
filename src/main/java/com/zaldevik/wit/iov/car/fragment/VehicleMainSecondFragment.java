/*
 * Fragment that hosts VehicleMainSecondView through WitBaseFragment and keeps the inflated root in
 * the inherited rootView field.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.car.view.impl.VehicleMainSecondView;

public class VehicleMainSecondFragment extends WitBaseFragment<VehicleMainSecondView> {

    @Override
    public Class<VehicleMainSecondView> createView() {
        return VehicleMainSecondView.class;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view from the base class is stored in rootView before it is returned, so other code
        // reading that field sees the same instance.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Only forwards the permission result to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
