/*
 * Fragment that supplies BindStepThreeView to BaseIovFragment through createView and adds no state
 * or behaviour of its own.
 */
package com.zaldevik.wit.iov.car.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.BindStepThreeView;

/**
 * Fragment
 */
public class BindStepThreeFragment extends BaseIovFragment<BindStepThreeView> {
    @Override
    public Class<BindStepThreeView> createView() {
        return BindStepThreeView.class;
    }
}
