/*
 * Fragment hosting BoardListView, built through newInstance so that a rank type and a drive
 * analysis report travel in its arguments.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.car.view.impl.BoardListView;

/**
 * Fragment
 */
public class BoardListFragment extends BaseIovFragment<BoardListView> {

    /**
     * The type goes under drive_rank_type and the report goes under drive_analysis_report as a
     * Serializable; either may be null.
     */
    public static BoardListFragment newInstance(String type, DriveAnalysisReport report) {
        BoardListFragment boardListFragment = new BoardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("drive_rank_type", type);
        bundle.putSerializable("drive_analysis_report", report);
        boardListFragment.setArguments(bundle);
        return boardListFragment;
    }
    @Override
    public Class<BoardListView> createView() {
        return BoardListView.class;
    }
}
