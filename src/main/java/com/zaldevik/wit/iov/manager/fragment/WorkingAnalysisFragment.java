/*
 * Hosts the working analysis view, and the base fragment builds its content from the class that
 * createView returns.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.dataView.WorkingAnalysisView;

/**
 * <pre>
 *      desc   :运营看板
 * </pre>
 */
public class WorkingAnalysisFragment extends BaseIovFragment<WorkingAnalysisView> {

    @Override
    public Class<WorkingAnalysisView> createView() {
        return WorkingAnalysisView.class;
    }
}
