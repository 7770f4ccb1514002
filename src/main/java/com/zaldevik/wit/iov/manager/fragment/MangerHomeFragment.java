/*
 * Hosts the manager home view, and the base fragment builds its content from the class returned
 * here.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.ManagerHomeView;

/**
 * <pre>
 *     desc   : 经营管理Fragment
 * </pre>
 */
public class MangerHomeFragment extends BaseIovFragment<ManagerHomeView> {

    @Override
    public Class<ManagerHomeView> createView() {
        return ManagerHomeView.class;
    }
}
