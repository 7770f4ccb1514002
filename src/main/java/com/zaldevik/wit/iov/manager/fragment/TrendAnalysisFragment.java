/*
 * Hosts the trend analysis view, and the base fragment builds its content from the class that
 * createView returns.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.dataView.TrendAnalysisView;

/**
 * <pre>
 *      desc   :趋势分析
 * </pre>
 */
public class TrendAnalysisFragment extends BaseIovFragment<TrendAnalysisView> {

    @Override
    public Class<TrendAnalysisView> createView() {
        return TrendAnalysisView.class;
    }
}
