/*
 * A service-rating form made of a 1–5 star bar, a text label for the rating, a flow of toggleable
 * tags and a submit button. Ratings from 1 to 3 show lowRatingTags and ratings of 4 or 5 show
 * highRatingTags. Switching sets goes through setTags, which replaces the evaluations list with
 * fresh, unchecked entries. Tag taps toggle entries and enable submit while at least one is
 * checked, and getEvaluation turns the checked labels plus level into a request.
 * showSubmittedState and showEvaluation hide the submit button. Tap handling and tag-set switching
 * both test that button's visibility, so the form becomes read-only.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.widget.flow.FlowLayout;
import com.tencent.cloud.uikit.widget.ratingbar.IovRatingBar;
import com.zaldevik.wit.iov.bean.car.EvaluationRequest;
import com.zaldevik.wit.iov.bean.car.MaintenanceEvaluation;
import com.zaldevik.wit.iov.car.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluationView extends LinearLayout {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ALTERNATE = 1;

    public IovButton submitButton;
    public TextView ratingText;
    public IovRatingBar ratingBar;
    public FlowLayout tagLayout;
    public TextView commentDesc;
    /**
     * Only stored and returned here. It has no effect on what is drawn.
     */
    public int evaluationType;
    /**
     * The last whole rating handled by updateRatingText. It starts at 5 to match the high tags
     * loaded by initTagLayout, and is compared against new ratings to decide whether the tag set
     * must change.
     */
    public int level = 5;

    /**
     * Fixed-size lists built by Arrays.asList, so setTags reads them but they cannot grow or
     * shrink.
     */
    public static final List<String> lowRatingTags = Arrays.asList(
            "接待不及时", "服务态度差", "技术不专业",
            "配件不齐全", "故障未排除", "收费不透明");
    public static final List<String> highRatingTags = Arrays.asList(
            "接待及时", "服务态度热情", "技术专业",
            "配件齐全", "故障排除");
    /**
     * Holds one entry per tag, in the same order as the tag views, so a click position indexes
     * straight into it.
     */
    public List<MaintenanceEvaluation> evaluations;

    public EvaluationView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EvaluationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EvaluationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Freezes the form at the current selection. It hides submit, makes the bar display-only,
     * drops unchecked entries and adds the remaining labels styled as selected.
     */
    public void showSubmittedState() {
        submitButton.setVisibility(View.GONE);
        commentDesc.setText("我的评价");
        ratingBar.setIsIndicator(true);
        List<MaintenanceEvaluation> tmpList = new ArrayList<>();
        for (MaintenanceEvaluation item : evaluations) {
            if (!item.isCheck()) {
                tmpList.add(item);
            }
        }
        // Unchecked items are collected first and removed afterwards, because removing while
        // iterating the same ArrayList would throw ConcurrentModificationException.
        evaluations.removeAll(tmpList);
        List<TextView> tmpTvList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        for (MaintenanceEvaluation item : evaluations) {
            TextView tvTag = (TextView) inflater.inflate(R.layout.view_tag, tagLayout, false);
            tvTag.setText(item.getValue());
            tvTag.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            tvTag.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_evaluation_select_bg));
            tmpTvList.add(tvTag);
        }
        // Posting defers addViews to tagLayout's message queue, so the views are added after this
        // method returns.
        tagLayout.post(new Runnable() {
            @Override
            public void run() {
                tagLayout.addViews(tmpTvList);
            }
        });
    }

    /**
     * Labels appear in tag order, with the current level and the current wall-clock time in
     * milliseconds.
     */
    public EvaluationRequest getEvaluation() {
        EvaluationRequest request = new EvaluationRequest();
        request.setEvaluationTime(System.currentTimeMillis());
        List<String> labels = new ArrayList<>();
        for (MaintenanceEvaluation evaluation : evaluations) {
            if (evaluation.isCheck()) {
                labels.add(evaluation.getValue());
            }
        }
        request.setEvaluationLabel(labels);
        request.setLevel(level);
        return request;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    /**
     * A rating below 1, such as 0, is treated as 1. The text updates at once, while the bar itself
     * is reset to 1 in a posted task outside the callback.
     */
    public final void setRatingListener() {
        ratingBar.setOnRatingChangeListener(new IovRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(IovRatingBar ratingBar, float rating) {
                if (rating < 1) {
                    EvaluationView.this.ratingBar.post(new Runnable() {
                        @Override
                        public void run() {
                            EvaluationView.this.ratingBar.setRating(1);
                        }
                    });

                    rating = 1f;
                }

                updateRatingText(rating);
            }
        });
    }

    /**
     * Each call discards every previous check and builds a new unchecked entry and view for each
     * tag. It also replaces the tag click listener.
     */
    public final void setTags(List<String> tags) {
        List<TextView> tmpTvList = new ArrayList<>();
        evaluations = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        for (String tag : tags) {
            MaintenanceEvaluation entity = new MaintenanceEvaluation(tag);
            evaluations.add(entity);
            TextView tvTag = (TextView) inflater.inflate(R.layout.view_tag, tagLayout, false);
            tvTag.setText(tag);
            tmpTvList.add(tvTag);
        }

        tagLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position, TextView itemView) {
                // Once submit is hidden the form is read-only, so taps are ignored.
                if (submitButton != null && submitButton.getVisibility() == View.GONE) {
                    return;
                }
                // The position must be valid for the current evaluations list, which setTags built
                // in step with the views.
                MaintenanceEvaluation item = evaluations.get(position);
                if (item != null) {
                    item.setCheck(!item.isCheck());
                    itemView.setTextColor(ResourcesUtils.getColor(item.isCheck() ?
                            R.color.app_com_blue : R.color.app_text_hint_999));
                    itemView.setBackground(ResourcesUtils.getDrawable(item.isCheck() ?
                            R.drawable.shape_evaluation_select_bg : R.drawable.shape_evaluation_normal_bg));
                }
                // Recomputed after every toggle, so submit tracks whether any tag is checked.
                updateSubmitEnabled(EvaluationView.this.evaluations);
            }
        });
        tagLayout.post(new Runnable() {
            @Override
            public void run() {
                tagLayout.addViews(tmpTvList);
            }
        });
    }


    /**
     * Submit is enabled only while at least one entry is checked. Example: three tags with one
     * checked give checkSize 1 and enable it.
     */
    public final void updateSubmitEnabled(List<MaintenanceEvaluation> evaluations) {
        int checkSize = 0;
        for (MaintenanceEvaluation item : evaluations) {
            if (item.isCheck()) {
                checkSize++;
            }
        }
        submitButton.setEnabled(checkSize > 0);
    }

    public final void initTagLayout() {
        tagLayout.setHorizontalSpacing(DensityUtils.dip2px(this.getContext(), 6));
        tagLayout.setVerticalSpacing(DensityUtils.dip2px(this.getContext(), 12));
        tagLayout.setDefaultDisplayMode(0);
        // Starts with the high tags to match the initial level of 5.
        setTags(highRatingTags);
    }

    public final void initView() {
        this.setOrientation(LinearLayout.VERTICAL);

        View.inflate(this.getContext(), R.layout.view_widget_evaluation, this);
        submitButton = findViewById(R.id.btn_evaluation_submit);
        ratingText = findViewById(R.id.tv_selector_evaluation_info);
        ratingBar = findViewById(R.id.ir_selector_evaluation_bar);
        tagLayout = findViewById(R.id.view_tags_evaluation);
        commentDesc = findViewById(R.id.tvCommentDes);

        // The rating listener is installed before the rating of 5 is posted below.
        setRatingListener();
        initTagLayout();

        ratingBar.post(new Runnable() {
            @Override
            public void run() {
                ratingBar.setRating(5f);
            }
        });
    }

    /**
     * Truncates the rating to an int. Tags are rebuilt only when the rating crosses between the
     * 1–3 and 4–5 groups relative to the previous level, and only while submit is visible.
     * Example: level 5 and rating 2 load the low tags. A following rating of 3 sees level 2, does
     * not rebuild, and keeps the checks. Ratings outside 1 to 5 show empty text but still update
     * level.
     */
    public final void updateRatingText(float rating) {
        int newLevel = ((int) rating);
        String content = "";
        switch ((int) rating) {
            case 1:
                content = "非常差";

                if (submitButton.getVisibility() == View.VISIBLE) {
                    if (level > 3) {
                        setTags(lowRatingTags);
                    }
                }
                break;
            case 2:
                content = "差";
                if (submitButton.getVisibility() == View.VISIBLE) {
                    if (level > 3) {
                        setTags(lowRatingTags);
                    }
                }
                break;
            case 3:
                content = "一般";

                if (submitButton.getVisibility() == View.VISIBLE) {
                    if (level > 3) {
                        setTags(lowRatingTags);
                    }
                }
                break;
            case 4:
                content = "好";

                if (submitButton.getVisibility() == View.VISIBLE) {
                    if (level <= 3) {
                        setTags(highRatingTags);
                    }
                }
                break;
            case 5:
                content = "非常好";

                if (submitButton.getVisibility() == View.VISIBLE) {
                    if (level <= 3) {
                        setTags(highRatingTags);
                    }
                }
                break;
            default:
                break;
        }
        //更新当前等级
        level = newLevel;
        ratingText.setText(content);
    }

    public void setEvaluationType(@EvaluationType int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setSubmitListener(@Nullable OnClickListener l) {
        submitButton.setOnClickListener(l);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TYPE_NORMAL,
            TYPE_ALTERNATE
    })
    public @interface EvaluationType {
    }

    /**
     * Read-only display of a saved rating and labels. submit is hidden before updateRatingText
     * runs, so the label text updates but no tag set is loaded. The given strings are added styled
     * as selected.
     */
    public void showEvaluation(int level,List<String> evaluation) {
        submitButton.setVisibility(View.GONE);
        commentDesc.setText("我的评价");
        ratingBar.setIsIndicator(true);
        ratingBar.setRating(level);
        updateRatingText(level);
        List<TextView> tmpTvList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        for (String item : evaluation) {
            TextView tvTag = (TextView) inflater.inflate(R.layout.view_tag, tagLayout, false);
            tvTag.setText(item);
            tvTag.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            tvTag.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_evaluation_select_bg));
            tmpTvList.add(tvTag);
        }
        tagLayout.post(new Runnable() {
            @Override
            public void run() {
                tagLayout.addViews(tmpTvList);
            }
        });
    }
}
