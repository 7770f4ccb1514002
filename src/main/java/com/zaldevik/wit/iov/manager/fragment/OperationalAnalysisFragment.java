/*
 * Hosts the operational analysis view, and the base fragment builds its content from the class
 * that createView returns.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.dataView.OperationalAnalysisView;

/**
 * <pre>
 *      desc   :异常看板
 * </pre>
 */
public class OperationalAnalysisFragment extends BaseIovFragment<OperationalAnalysisView> {
    @Override
    public Class<OperationalAnalysisView> createView() {
        return OperationalAnalysisView.class;
    }
}
