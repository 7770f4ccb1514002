/*
 * Hosts the data summary view, and the base fragment builds its content from the class that
 * createView returns.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.DataSummaryNewView;

/**
 * <pre>
 *     desc   : 运力汇总fragment
 * </pre>
 */
public class DataSummaryFragment extends BaseIovFragment<DataSummaryNewView> {
    @Override
    public Class<DataSummaryNewView> createView() {
        return DataSummaryNewView.class;
    }
}
