/*
 * A view contract that receives ranking data to show, plus an argument-free callback named for
 * experience data.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.DriveAnalysisRanking;

public interface DriveRankingView {

    void refreshDataContent(DriveAnalysisRanking driveAnalysisRanking);

    void experienceData();
}
