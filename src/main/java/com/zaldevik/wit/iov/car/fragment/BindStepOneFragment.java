/*
 * Fragment whose only job is to name BindStepOneView as the view class that WitBaseFragment
 * creates.
 */
package com.zaldevik.wit.iov.car.fragment;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.car.view.impl.BindStepOneView;

/**
 * Fragment
 */
public class BindStepOneFragment extends WitBaseFragment<BindStepOneView> {

    @Override
    public Class<BindStepOneView> createView() {
        return BindStepOneView.class;
    }
}
