/*
 * Row view for a driving-behaviour ranking. setDrivingBehaviorInfo picks a rank badge and
 * background, a vehicle label, the bad-behaviour counts and one or two driver names from a bean.
 * The details cell gets its click handler separately through setOnOperateClick.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorInfoItemBean;
import com.zaldevik.wit.iov.manager.R;

public class RankingView extends ConstraintLayout {
    private TextView table_ranking_num, table_num, table_times, table_driver, table_details;
    private ImageView table_ranking;
    private View table_title;

    public RankingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RankingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_ranking_info, this);
        table_title = findViewById(R.id.vw_table_title);
        table_ranking = findViewById(R.id.tv_table_ranking);
        table_ranking_num = findViewById(R.id.tv_table_ranking_num);
        table_num = findViewById(R.id.tv_table_num);
        table_times = findViewById(R.id.tv_table_times);
        table_driver = findViewById(R.id.tv_table_driver);
        table_details = findViewById(R.id.tv_table_details);
    }

    @SuppressLint("SetTextI18n")
    public void setDrivingBehaviorInfo(DrivingBehaviorInfoItemBean bean) {
        // A null bean leaves whatever the row showed before.
        if (bean == null) {
            return;
        }

        // Ranks 1 to 3 show an icon and their own background. Ranks 1 and 3 blank the number text,
        // while rank 2 hides the number view instead.
        if (bean.getRankNo() == 1) {
            table_ranking.setVisibility(VISIBLE);
            table_ranking_num.setText("");
            table_ranking.setImageResource(R.drawable.ic_icon_driving_rankings_first);
            table_title.setBackgroundResource(R.drawable.ranking_color_one);
        } else if (bean.getRankNo() == 2) {
            table_ranking.setVisibility(VISIBLE);
            table_ranking_num.setVisibility(INVISIBLE);
            table_ranking.setImageResource(R.drawable.ic_icon_driving_rankings_second);
            table_title.setBackgroundResource(R.drawable.ranking_color_two);
        } else if (bean.getRankNo() == 3) {
            table_ranking.setVisibility(VISIBLE);
            table_ranking_num.setText("");
            table_ranking.setImageResource(R.drawable.ic_icon_driving_rankings_third);
            table_title.setBackgroundResource(R.drawable.ranking_color_three);
        } else {
            // Every other rank, including 0 or negative values, shows the number as text and the
            // fourth background.
            table_ranking.setVisibility(INVISIBLE);
            table_ranking_num.setVisibility(VISIBLE);
            table_ranking_num.setText(String.valueOf(bean.getRankNo()));
            table_title.setBackgroundResource(R.drawable.ranking_color_four);
        }

        String vin = "";
        // The plate is preferred. Without one, a VIN longer than 8 characters is cut to its last
        // 8, e.g. "ABCDEFGHIJKLMNOPQ" (17) gives "JKLMNOPQ", and "--" is shown when both are
        // empty.
        if (!TextUtils.isEmpty(bean.getPlate())) {
            vin = bean.getPlate();
        } else {
            if (!TextUtils.isEmpty(bean.getVin())) {
                vin = bean.getVin().length() > 8 ? bean.getVin().substring(bean.getVin().length() - 8) : bean.getVin();
            } else {
                vin = "--";
            }
        }

        table_num.setText(vin);

        // Two lines: the bad-behaviour count, then the rate per thousand kilometres, e.g. 5 and
        // 2.3 give "5\n2.3/千公里".
        table_times.setText(bean.getBadTimes() + "\n" + bean.getBadTimes1000Km() + "/千公里");
        String driver = "";
        if (!TextUtils.isEmpty(bean.getDriverFirst())) {
            driver = bean.getDriverFirst();
        }
        // A second driver is added on a new line and the text size drops from 12 to 10 so both
        // fit. If only the second name is present, the text starts with a newline.
        if (!TextUtils.isEmpty(bean.getDriverSecond())) {
            driver += "\n" + bean.getDriverSecond();
            table_driver.setTextSize(10);
        } else {
            table_driver.setTextSize(12);
        }
        table_driver.setText(driver);
    }

    /**
     * Only the details cell receives the listener; the rest of the row stays unclickable here.
     */
    public void setOnOperateClick(OnClickListener onOperateClick) {
        table_details.setOnClickListener(onOperateClick);
    }
}
