/*
 * Hosts the behavior analysis view, and the base fragment builds its content from the class that
 * createView returns.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.dataView.BehaviorAnalysisView;

/**
 * <pre>
 *      desc   :行为看板
 * </pre>
 */
public class BehaviorAnalysisFragment extends BaseIovFragment<BehaviorAnalysisView> {
    @Override
    public Class<BehaviorAnalysisView> createView() {
        return BehaviorAnalysisView.class;
    }
}
