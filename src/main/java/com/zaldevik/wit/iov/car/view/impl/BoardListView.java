/*
 * Shows a driving leaderboard for one rank type (score, mileage or fuel) as a RecyclerView,
 * optionally topped by a header row with the current user's own rank, value and avatar. onComplete
 * reads the rank type and report from the bundle, builds the adapter and header, and asks the
 * presenter for the ranking. The presenter answers through refreshDataContent with server rows, or
 * through experienceData, which swaps in a fixed sample list and a sample header. mAccountInfo is
 * set only while the header is built, and refreshDataContent relies on it to put the user's
 * nickname and avatar on their own row.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisRanking;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.BoardListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.BoardListPresenter;
import com.zaldevik.wit.iov.car.view.DriveRankingView;

import java.util.ArrayList;
import java.util.List;

import app.trip.TripReportFormatter;

@SuppressLint("NonConstantResourceId")
public class BoardListView extends BaseIovView<BoardListPresenter> implements DriveRankingView {

    /**
     * Assigned by BoardListView_ViewBinding, so it is null before binding and again after unbind.
     */
    @BindView(5590)
    RecyclerView mRvBoardContent;
    /**
     * Created in onComplete; header and rows are both pushed into it, and rows replace the whole
     * list on each setData.
     */
    BoardListAdapter mBoardListAdapter;
    /**
     * Compared against "1", "2" and "3" for score, mileage and fuel; any other value, including
     * the empty default, leaves the header's number, value and title untouched.
     */
    String rankType;

    /**
     * Written only by getHeadView, so it stays null when no header has been built.
     */
    private AccountInfo mAccountInfo;
    private DriveAnalysisReport mDriveAnalysisReport;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_driving_data_list;
    }

    @Override
    public void onComplete() {
        // Each bundle read falls back when the bundle is missing, so the view still starts with an
        // empty rank type and no report.
        rankType = getmBundle() == null ? "" : getmBundle().getString("drive_rank_type", "");
        mDriveAnalysisReport = getmBundle() == null ? null : (DriveAnalysisReport)getmBundle().getSerializable("drive_analysis_report");
        String timeType = mDriveAnalysisReport == null ? "" : mDriveAnalysisReport.getTimeType();
        String time = mDriveAnalysisReport == null ? "" : mDriveAnalysisReport.getReportTime();
        mRvBoardContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBoardListAdapter = new BoardListAdapter(getActivity(), rankType);
        mRvBoardContent.setAdapter(mBoardListAdapter);
        // In experience mode no header is added here; experienceData sets its own header with
        // sample values.
        if (!VehicleUtils.getInstance().isExperienceMode()) {
            mBoardListAdapter.setHeaderView(getHeadView(rankType, mDriveAnalysisReport));
        }
        // An absent report sends empty time type and time strings to the presenter.
        mPresenter.loadDriveRanking(rankType, timeType, time);
    }

    @Override
    public Class<BoardListPresenter> onCreatePresenter() {
        return BoardListPresenter.class;
    }

    private View getHeadView(String rankType, DriveAnalysisReport report) {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_driving_board_list_head, getmViewGroup(), false);
        // RecyclerView layout params replace the inflated ones because the header is shown as an
        // adapter item and must span the full width.
        headView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView tvNum = (TextView) headView.findViewById(R.id.tv_item_board_num);
        CircleImageView ivPhoto = (CircleImageView)headView.findViewById(R.id.civ_item_board_head_img);
        TextView tvName = (TextView) headView.findViewById(R.id.tv_item_board_user_name);
        TextView tvValue = (TextView) headView.findViewById(R.id.tv_item_board_score);
        TextView tvUnit = (TextView) headView.findViewById(R.id.tv_item_board_score_unit);

        if (report != null) {
            if ("1".equals(rankType)) {
                // The text is set before refreshMyRankingBgRes, which blanks it again for ranks 1
                // to 3 so only the badge shows.
                tvNum.setText(formatMyRankingValue(report.getScoreRanking()));
                refreshMyRankingBgRes(tvNum, report.getScoreRanking());
                tvValue.setText(TripReportFormatter.formatNumber(report.getScore()));
                tvUnit.setVisibility(View.GONE);
            } else if ("2".equals(rankType)) {
                tvNum.setText(formatMyRankingValue(report.getMileRanking()));
                refreshMyRankingBgRes(tvNum, report.getMileRanking());
                tvValue.setText(TripReportFormatter.formatNumber(report.getTotalMile()));
                tvUnit.setVisibility(View.VISIBLE);
                tvUnit.setText("km");
            } else if ("3".equals(rankType)) {
                tvNum.setText(formatMyRankingValue(report.getFuelRanking()));
                refreshMyRankingBgRes(tvNum, report.getFuelRanking());
                tvValue.setText(TripReportFormatter.formatNumber(report.getAverageFuel()));
                tvUnit.setVisibility(View.VISIBLE);
                tvUnit.setText("L");
            }
        } else {
            // Without a report only the value and unit are hidden; the rank number keeps its
            // layout text.
            tvValue.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
        }

        // Refreshed on every header build, so a later experienceData call re-reads the account.
        mAccountInfo = AccountInfoUtils.getAccountInfo();
        if (mAccountInfo != null) {
            IovImageUtils.bindImageView(getActivity(), ivPhoto, mAccountInfo.getHeadUrl(), R.drawable.ic_icon_com_default_head_img, R.drawable.ic_icon_com_default_head_img);
            tvName.setText(TextUtils.isEmpty(mAccountInfo.getNickname()) ? "" : mAccountInfo.getNickname());
        }

        // The title view is looked up inside the ll_rank_board container, not the header root.
        TextView itemTxtTitle = (TextView) headView.findViewById(R.id.ll_rank_board).findViewById(R.id.tv_item_board_score);
        if ("1".equals(rankType)) {
            itemTxtTitle.setText("评分");
        } else if ("2".equals(rankType)) {
            itemTxtTitle.setText("里程");
        } else if ("3".equals(rankType)) {
            itemTxtTitle.setText("百公里油耗");
        }

        // In experience mode the sample report's VIN replaces the nickname set above.
        if (VehicleUtils.getInstance().isExperienceMode() && report != null) {
            tvName.setText(report.getVin());
        }

        return headView;
    }


    @Override
    public void refreshDataContent(DriveAnalysisRanking data) {
        // A null response or null ranking list leaves this empty, which clears the adapter.
        List<DriveAnalysisRanking.Ranking> list = new ArrayList<>();
        if (data != null && data.getRankingList() != null) {
            // Fill in the current account's nickname and avatar on its own ranking entry
            if (mDriveAnalysisReport != null && mAccountInfo != null) {
                for (DriveAnalysisRanking.Ranking ranking : data.getRankingList()) {
                    // Only the first row whose VIN equals the report's VIN is changed, and the
                    // change is made on the response objects themselves.
                    if (ranking.getVin() != null && ranking.getVin().equals(mDriveAnalysisReport.getVin())) {
                        ranking.setNickName(mAccountInfo.getNickname());
                        ranking.setHeaderURL(mAccountInfo.getHeadUrl());
                        break;
                    }
                }
            }
            list.addAll(data.getRankingList());
        }

        mBoardListAdapter.setData(list);
    }

    @Override
    public void experienceData() {
        // Six fixed rows per known rank type; an unknown rank type sets no header and leaves the
        // list empty.
        List<DriveAnalysisRanking.Ranking> list = new ArrayList<>();
        if ("1".equals(rankType)) {
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445566","1", "98", "在路上", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445577", "2", "97", "阿强", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445588", "3", "97", "走南闯北", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445599", "4", "95", "用户86738", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233446600", "5", "94", "王明", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233446611", "6", "93", "用户76395", ""));
            // The sample report replaces any header set earlier, and getHeadView shows its VIN as
            // the name.
            mBoardListAdapter.setHeaderView(getHeadView(rankType, new DriveAnalysisReport("示例车主", 92, 7)));
        } else if ("2".equals(rankType)) {
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445566","1", "5639", "在路上", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445577", "2", "5025", "阿强", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445588", "3", "4682", "走南闯北", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445599", "4", "4056", "用户86738", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233446600", "5", "3697", "王明", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233446611", "6", "3257", "用户76395", ""));
            mBoardListAdapter.setHeaderView(getHeadView(rankType, new DriveAnalysisReport("示例车主", 3224.0, 7)));
        } else if ("3".equals(rankType)) {
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445566","1", "40", "在路上", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445577", "2", "38", "阿强", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445588", "3", "38", "走南闯北", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233445599", "4", "36", "用户86738", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233446600", "5", "32", "王明", ""));
            list.add(new DriveAnalysisRanking.Ranking("VIN00112233446611", "6", "31", "用户76395", ""));
            mBoardListAdapter.setHeaderView(getHeadView(rankType, new DriveAnalysisReport("示例车主", 30.0, 7)));
        }

        mBoardListAdapter.setData(list);
    }

    private String formatMyRankingValue(int value) {
        // Zero and negative ranks mean unranked, e.g. 0 gives "--" while 7 gives "7".
        if (value <= 0) {
            return "--";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Ranks 1, 2 and 3 get a badge drawable with empty text; e.g. rank 2 clears the text and shows
     * ic_icon_rank_2, while rank 7 keeps "7" on a transparent background.
     */
    private void refreshMyRankingBgRes(TextView tvRanking, int value) {
        if (1 == value) {
            tvRanking.setText("");
            tvRanking.setBackgroundResource(R.drawable.ic_icon_rank_1);
        } else if (2 == value) {
            tvRanking.setText("");
            tvRanking.setBackgroundResource(R.drawable.ic_icon_rank_2);
        } else if (3 == value) {
            tvRanking.setText("");
            tvRanking.setBackgroundResource(R.drawable.ic_icon_rank_3);
        } else {
            tvRanking.setBackgroundResource(R.color.transparent);
        }
    }

}
