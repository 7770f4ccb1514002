/*
 * Drives a step-by-step questionnaire whose answers filter a list of finance institutions, and
 * opens the main calculator screen for the institution picked. onComplete builds the UI, shows a
 * dialog and asks the presenter for the questions; the presenter answers through
 * setFinanceMateBeanList, which fills the pager, builds a numbered progress row and requests the
 * matching institutions, which arrive through setFinanceItemBeanList. Each answered question, and
 * each call to dataClear, sends the full answer list back to the presenter again. currentMateIndex
 * is shared by the pager callback, the arrows and the answer handler, and the page callback keeps
 * it equal to the page shown.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceMateBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.FinanceInstitutionAdapter;
import com.zaldevik.wit.iov.message.adapter.FinanceMatePagerAdapter;
import com.zaldevik.wit.iov.message.view.FinanceMateView;
import com.zaldevik.wit.iov.message.widget.FinanceCountMateDialog;

import java.util.Hashtable;
import java.util.List;

import app.message.presenter.FinanceCountMatePresenter;

@SuppressLint("NonConstantResourceId")
public class FinanceCountMateView extends BaseIovView<FinanceCountMatePresenter> implements FinanceMateView {

    @BindView(R2.id.tv_mate_tip)
    TextView tvMateTip;
    @BindView(R2.id.ll_mate_title)
    LinearLayout llMateTitle;
    @BindView(R2.id.vp_mate)
    ViewPager2 vpMate;
    @BindView(R2.id.iv_mate_left)
    ImageView ivMateLeft;
    @BindView(R2.id.iv_mate_right)
    ImageView ivMateRight;
    @BindView(R2.id.rv_institution_list)
    RecyclerView rvInstitutionList;

    private FinanceCountMateDialog financeCountMateDialog;
    private FinanceMatePagerAdapter pagerAdapter;
    private FinanceInstitutionAdapter institutionAdapter;

    /**
     * Index of the question page shown; switchMateView pushes it to the pager and onPageSelected
     * writes back the page actually selected.
     */
    private int currentMateIndex = 0;

    /**
     * Null until the presenter supplies the questions, so every handler that reads it checks for
     * null first.
     */
    private List<FinanceMateBean> financeMateBeanList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_finance_count_mate;
    }

    @Override
    public Class<FinanceCountMatePresenter> onCreatePresenter() {
        return FinanceCountMatePresenter.class;
    }

    @Override
    public void onComplete() {
        // The tip is a red asterisk followed by the notice text; the span covers only the
        // asterisk's range, so the rest keeps the TextView's own colour.
        SpannableStringBuilder mateTip = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString("*");
        SpannableString spannableString2 = new SpannableString("个人信息仅用于推荐金融机构，不会用作其他处理目的，所有选项均为非必填项");
        spannableString1.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.app_car_line_red)), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mateTip.append(spannableString1).append(spannableString2);
        tvMateTip.setText(mateTip);
        pagerAdapter = new FinanceMatePagerAdapter(getActivity());
        vpMate.setAdapter(pagerAdapter);
        vpMate.setUserInputEnabled(true);
        // Copies both answer flags from the clicked answer into the question at that position,
        // then refetches institutions with the updated answers; the list item is the data the
        // presenter receives, so this copy is what makes the answer count.
        pagerAdapter.setOnItemClickListener((mateAnswerBean, position) -> {
            if (financeMateBeanList == null) {
                return;
            }
            financeMateBeanList.get(position).setSelectedFirst(mateAnswerBean.isSelectedFirst());
            financeMateBeanList.get(position).setSelectedSecond(mateAnswerBean.isSelectedSecond());
            getFinanceInstitutionList();
            if (mateAnswerBean.isSelectedSecond() || mateAnswerBean.isSelectedFirst()) {
                // Advances only when an option is selected, and is capped at the last index; with
                // 4 questions, answering question 4 leaves the index at 3 instead of 4.
                currentMateIndex = Math.min(currentMateIndex + 1, financeMateBeanList.size() - 1);
                switchMateView();
            }
        });

        institutionAdapter = new FinanceInstitutionAdapter(getActivity());
        rvInstitutionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInstitutionList.setAdapter(institutionAdapter);
        // Opens the main calculation screen, passing the clicked institution bean and a fixed
        // finance type in the route parameters.
        institutionAdapter.setOnItemClickListener((financeItemBean, pos) -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("finance_type", "finance_type_legal");
            params.put("finance_institution", financeItemBean);
            RouterUtils.navigation("/message/finance_count_main", params);
        });

        vpMate.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored before the null check so the index tracks swipes even before the
                // questions have loaded.
                currentMateIndex = position;
                if (financeMateBeanList == null) {
                    return;
                }
                // The left arrow is hidden on the first page and the right arrow on the last; with
                // 3 questions, page 0 shows only the right arrow and page 2 only the left.
                ivMateLeft.setVisibility(currentMateIndex <= 0 ? View.GONE : View.VISIBLE);
                ivMateRight.setVisibility(currentMateIndex >= (financeMateBeanList.size() - 1) ? View.GONE : View.VISIBLE);
                selectedMateTitleView(currentMateIndex);
            }
        });
        // Arrow clicks are throttled by SingleClickAspect, woven in at build time
        ivMateLeft.setOnClickListener(view -> {
            currentMateIndex--;
            switchMateView();
        });
        ivMateRight.setOnClickListener(view -> {
            currentMateIndex++;
            switchMateView();
        });

        // The adapters above must exist before this, since the callbacks that deliver data write
        // straight into them.
        showLoadingView();
        mPresenter.onFinanceEmpty();
        showMateDialog();
    }

    @Override
    public void setFinanceMateBeanList(List<FinanceMateBean> financeMateBeanList) {
        // Assigned before the calls below, since initMateTitleView, switchMateView and
        // getFinanceInstitutionList all read this field.
        this.financeMateBeanList = financeMateBeanList;
        pagerAdapter.setData(financeMateBeanList);
        initMateTitleView();
        switchMateView();
        getFinanceInstitutionList();
    }

    @Override
    public void setFinanceItemBeanList(List<FinanceItemBean> financeItemBeanList) {
        institutionAdapter.setData(financeItemBeanList);
    }

    /**
     * Clears both answer flags on every question and refreshes each pager item, then returns to
     * the first page and refetches institutions for the empty answers; does nothing before the
     * questions have loaded.
     */
    public void dataClear() {
        if (financeMateBeanList == null) {
            return;
        }
        for (int i = 0; i < financeMateBeanList.size(); i++) {
            financeMateBeanList.get(i).setSelectedFirst(false);
            financeMateBeanList.get(i).setSelectedSecond(false);
            pagerAdapter.notifyItem(i);

        }
        currentMateIndex = 0;
        switchMateView();
        getFinanceInstitutionList();
    }

    private void switchMateView() {
        if (financeMateBeanList == null) {
            // With no questions there is no page to show, so the index is reset to 0 instead.
            currentMateIndex = 0;
            return;
        }
        vpMate.setCurrentItem(currentMateIndex);
    }

    @SuppressLint("ResourceType")
    private void initMateTitleView() {
        llMateTitle.removeAllViews();
        for (int i = 0; i < financeMateBeanList.size(); i++) {
            if (i != 0) {
                View view = new View(llMateTitle.getContext());
                view.setBackgroundResource(R.drawable.shape_dashed_grey_ccc);
                // Zero width with weight 1 makes the dividers share the space left over by the
                // fixed-size titles equally.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(5, 0, 5, 0);
                lp.weight = 1;
                view.setLayoutParams(lp);
                llMateTitle.addView(view);
            }
            TextView itemTitle = new TextView(llMateTitle.getContext());
            itemTitle.setGravity(Gravity.CENTER);
            itemTitle.setTextSize(10);
            int pos = i;
            // Labels are 1-based, so the first question shows 1.
            itemTitle.setText(String.valueOf(++pos));
            itemTitle.setTextColor(getActivity().getColorStateList(R.drawable.selector_color_white_grey_999));
            itemTitle.setBackgroundResource(R.drawable.selector_background_blue_grey);
            // LayoutParams sizes are in pixels, so the titles are 32 by 32 pixels regardless of
            // screen density.
            LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(32, 32);
            itemTitle.setLayoutParams(titleLP);
            llMateTitle.addView(itemTitle);
        }
        ivMateLeft.setVisibility(currentMateIndex <= 0 ? View.GONE : View.VISIBLE);
        ivMateRight.setVisibility(currentMateIndex >= (financeMateBeanList.size() - 1) ? View.GONE : View.VISIBLE);
        selectedMateTitleView(currentMateIndex);
    }

    /**
     * Marks as selected every child up to and including the current title, dividers too, so the
     * row fills in like a progress bar.
     */
    private void selectedMateTitleView(int index) {
        if (index >= llMateTitle.getChildCount()) {
            return;
        }
        // Titles and dividers alternate, so the title of index sits at child index * 2
        int pos = index * 2;
        for (int i = 0; i < llMateTitle.getChildCount(); i++) {
            View mateItem = llMateTitle.getChildAt(i);
            // For index 1, pos is 2, so title 1, the first divider and title 2 are selected and
            // everything after is not.
            mateItem.setSelected(i <= pos);
        }
    }

    /**
     * Sends the current answers, which may still be null, to the presenter with a loading view
     * shown; the results come back through setFinanceItemBeanList.
     */
    private void getFinanceInstitutionList() {
        showLoadingView();
        mPresenter.onFinanceLoaded(financeMateBeanList);
    }

    private void showMateDialog() {
        // Created once and reused, so later calls only show the existing dialog again.
        if (financeCountMateDialog == null) {
            financeCountMateDialog = new FinanceCountMateDialog(getActivity());
        }
        financeCountMateDialog.show();
    }
}
