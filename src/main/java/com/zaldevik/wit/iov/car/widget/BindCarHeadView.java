/*
 * Shows a four-step progress header for binding a vehicle. Each constructor inflates the layout
 * through initView, which gathers the step title views and step number views into two parallel
 * lists in display order and then shows step 0 as current. Callers move the header on by calling
 * setIndex with the current step.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.car.R;

import java.util.ArrayList;
import java.util.List;

public class BindCarHeadView extends ConstraintLayout {

    /**
     * Holds the title views in step order. Position i here and position i in mStepIndex belong to
     * the same step, and setIndex reads both lists by that shared position.
     */
    private List<TextView> mStepTitlesList;
    private List<TextView> mStepIndex;

    /**
     * Must equal the number of views added to each list in initView, because setIndex reads
     * positions 0 to STEP_NUM - 1 from both lists.
     */
    private static final int STEP_NUM = 4;

    public BindCarHeadView(Context context) {
        super(context);
        initView();
    }

    public BindCarHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BindCarHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_widget_bind_car_head, this);

        mStepTitlesList = new ArrayList<>();
        mStepTitlesList.add(findViewById(R.id.tv_widget_item_upload_name_str));
        mStepTitlesList.add(findViewById(R.id.tv_widget_item_confirm_information_str));
        mStepTitlesList.add(findViewById(R.id.tv_widget_item_submit_review_str));
        mStepTitlesList.add(findViewById(R.id.tv_widget_item_bind_success_str));

        mStepIndex = new ArrayList<>();
        mStepIndex.add(findViewById(R.id.tv_widget_item_step_1));
        mStepIndex.add(findViewById(R.id.tv_widget_item_step_2));
        mStepIndex.add(findViewById(R.id.tv_widget_item_step_3));
        mStepIndex.add(findViewById(R.id.tv_widget_item_step_4));

        // Starts with the first step current and no step marked complete.
        setIndex(0);
    }

    /**
     * 进度下标
     *
     * @param index 当前步骤下标
     */
    public void setIndex(int index) {

        // For index 2, steps 0 and 1 get the complete icon with no number, step 2 gets the current
        // icon, and step 3 shows "4" on the plain background. An index above 3 marks every step
        // complete, and a negative index leaves every step pending.
        for (int i = 0; i < STEP_NUM; i++) {

            TextView textView = mStepTitlesList.get(i);

            // Titles up to and including the current step take the darker color, and later titles
            // take the step color.
            textView.setTextColor(ResourcesUtils.getColor(i <= index ? R.color.app_text_hint_333 : R.color.app_bind_car_step));

            TextView numberView = mStepIndex.get(i);

            if (i < index) {
                numberView.setText("");
                numberView.setBackgroundResource(R.drawable.ic_icon_bind_car_step_complete);
            } else if (i == index) {
                numberView.setText("");
                numberView.setBackgroundResource(R.drawable.ic_icon_bind_car_step_now);
            } else {
                // Pending steps show a one-based number, so position 3 shows "4".
                numberView.setText((i + 1) + "");
                numberView.setBackgroundResource(R.drawable.shape_bind_car_step_bg);
            }

        }


    }
}
