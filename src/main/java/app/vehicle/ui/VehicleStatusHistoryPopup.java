/*
 * PopupWindow for picking a history entry or a date range. showPopupAt fills the views, places the
 * window and slides the content down; showHistory refreshes the views only while the popup is
 * open. The start and end date rows send their clicks through SingleClickAspect via
 * StartDateClickClosure and EndDateClickClosure, which call back into pickDate. The chosen times
 * live in startMillis and endMillis and go to the listener when the query button is pressed.
 * Picking a list item reports its position and closes the popup with a slide-up, guarded by the
 * dismissing flag so that a re-show during the slide keeps the popup open.
 */
package app.vehicle.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.reflect.Factory;
import app.insider.util.InsiderFieldUtils;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.insider.GbFieldHistoryBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.VehicleStatusTimeAdapter;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VehicleStatusHistoryPopup extends PopupWindow {

    /**
     * Caller hooks: a picked list position, or the current start and end times when the query
     * button is pressed.
     */
    public interface HistoryPickListener {
        void onItemPicked(int position);

        void onQueryRange(long startMillis, long endMillis);
    }

    public final Activity activity;              // 引用Activity
    public final View contentView;               // PopupWindow内容View
    public final TextView startView;             // 开始时间
    public final TextView endView;               // 结束时间
    public final TextView rangeView;             // 当前范围
    public final TextView countView;             // 条目数量
    public final RecyclerView recyclerView;      // 列表
    public final VehicleStatusTimeAdapter adapter; // 历史列表适配器

    /**
     * The current range in epoch milliseconds. updateData sets it, the date picker changes it, and
     * onQueryClicked and the picker's starting value read it.
     */
    public long startMillis;
    public long endMillis;

    public final DatePickerHelper datePicker = new DatePickerHelper();

    /**
     * True from a dismiss request until the next showPopupAt; the slide-out end action closes the
     * window only while it is true.
     */
    public boolean dismissing;

    public VehicleStatusHistoryPopup(Activity activity, HistoryPickListener listener) {
        // Built with MATCH_PARENT sizes; showPopupAt overwrites them with its own width and
        // height.
        super(
                LayoutInflater
                        .from(activity)
                        .inflate(R.layout.popup_vehicle_status_history, null),
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
        this.activity = activity;
        // 获取PopupWindow内容View
        this.contentView = getContentView();
        // 初始化子View
        startView = contentView.findViewById(R.id.tv_history_start);
        endView = contentView.findViewById(R.id.tv_history_end);
        rangeView = contentView.findViewById(R.id.tv_history_range);
        countView = contentView.findViewById(R.id.tv_history_count);
        recyclerView = contentView.findViewById(R.id.rv_history);
        // 创建适配器
        adapter = new VehicleStatusTimeAdapter(activity);
        // 设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // 列表条目点击监听
        adapter.setOnItemClickListener((t, pos) -> {
            onItemSelected(listener, t, pos);
        });
        // 绑定开始日期选择
        contentView.findViewById(R.id.ll_history_start).setOnClickListener(view -> {
            startDatePick(view);
        });
        // 绑定结束日期
        contentView.findViewById(R.id.ll_history_end).setOnClickListener(view -> {
            endDatePick(view);
        });
        // 绑定查询按钮点击监听
        contentView.findViewById(R.id.btn_history_query).setOnClickListener(view -> {
            onQueryClicked(listener, view);
        });
        // 设置PopupWindow属性
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setClippingEnabled(true);
        // 白色背景
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    // 开始日期点击，经SingleClickAspect处理后执行选择
    public final void startDatePick(View view) {
        try {
            // The order must match StartDateClickClosure.run: popup, clicked view, join point.
            Object[] args = {this, view, Factory.makeJP(startClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new StartDateClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones too, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // 结束日期点击，经SingleClickAspect处理后执行选择
    public final void endDatePick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(endClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new EndDateClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void pickDate(final boolean start) {
        // Selectable dates run from one year before now up to now, and the picker opens at the
        // current start or end time.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -1);
        Calendar maxDate = Calendar.getInstance();

        datePicker.showSecondDatePickerView(activity, "",
                start ? startMillis : endMillis,
                minDate, maxDate, new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        // A null date leaves both the stored time and its label unchanged.
                        if (date == null) return;
                        if (start) {
                            startMillis = date.getTime();
                            startView.setText(InsiderFieldUtils.formatDateWithNewline(startMillis));
                        } else {
                            endMillis = date.getTime();
                            endView.setText(InsiderFieldUtils.formatDateWithNewline(endMillis));
                        }
                    }
                });
    }

    // 弹窗显示时刷新历史
    public void showHistory(
            long fromMillis,
            long endMillis,
            long rangeStart,
            long rangeEnd,
            List<GbFieldHistoryBean> historyList,
            int selectedPosition
    ) {
        // Does nothing while closed, so it cannot open the popup; only the data and scroll
        // position change.
        if (!isShowing()) {
            return;
        }
        updateData(fromMillis, endMillis, rangeStart, rangeEnd, historyList, selectedPosition);
        // Negative positions skip the scroll.
        if (selectedPosition >= 0) {
            recyclerView.scrollToPosition(selectedPosition);
        }
    }

    // 显示PopupWindow
    public void showPopupAt(
            View anchorView,
            int x,
            int y,
            int width,
            int height,
            long startMillis,
            long endMillis,
            long rangeStart,
            long rangeEnd,
            List<GbFieldHistoryBean> historyList,
            int selectedPosition
    ) {
        // A missing anchor or a non-positive size, e.g. a width of 0, returns without showing
        // anything.
        if (anchorView == null || width <= 0 || height <= 0) {
            return;
        }
        // Clears the flag and stops any running slide-out, so a dismiss that is still animating
        // cannot close the popup being reshown.
        dismissing = false;
        contentView.animate().cancel();

        updateData(startMillis, endMillis, rangeStart, rangeEnd, historyList, selectedPosition);
        // 设置宽高
        setWidth(width);
        setHeight(height);
        // 显示到指定位置
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
        // 执行动画
        contentView.post(() -> {
            animateIn(height, selectedPosition);
        });
    }

    public final void updateData(
            long startMillis,
            long endMillis,
            long rangeStart,
            long rangeEnd,
            List<GbFieldHistoryBean> historyList,
            int selectedPosition
    ) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;

        startView.setText(InsiderFieldUtils.formatDateWithNewline(startMillis));
        endView.setText(InsiderFieldUtils.formatDateWithNewline(endMillis));

        rangeView.setText(
                DateTimeUtils.getDateByMillis(rangeStart)
                        + " 至 " + DateTimeUtils.getDateByMillis(rangeEnd)
        );

        // A null list is shown as empty, so the count reads 0 条.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        countView.setText(historyList.size() + " 条");

        adapter.setData(historyList);
        adapter.setSelectedIndex(selectedPosition);
    }

    // 取消显示PopupWindow
    public void hideWithAnimation() {
        // No slide here: any running animation stops and the window closes immediately if open.
        contentView.animate().cancel();
        dismissing = true;
        if (isShowing()) {
            dismissImmediately();
        }
    }

    @Override
    public void dismiss() {
        // An already closed popup returns early, so repeated calls start no extra animation.
        if (!isShowing()) {
            return;
        }
        dismissing = true;
        contentView
                .animate()
                .translationY(-Math.max(contentView.getHeight(), 1))
                .setDuration(200)
                .withEndAction(() -> {
                    onDismissAnimationEnd();
                })
                .start();
    }

    public final void dismissImmediately() {
        // Bypasses the override above to close the window without animation.
        super.dismiss();
    }

    public final void onDismissAnimationEnd() {
        // Both checks matter: showPopupAt may have cleared dismissing, and hideWithAnimation may
        // already have closed the window.
        if (dismissing && isShowing()) {
            dismissImmediately();
        }
    }

    public final void animateIn(int contentHeight, int selectedPosition) {
        // The content starts one full height above, e.g. -600 for a height of 600, then slides to
        // 0 over 250 ms and scrolls to the selection.
        contentView.setTranslationY(-contentHeight);
        contentView
                .animate()
                .translationY(0)
                .setDuration(250)
                .withEndAction(() -> {
                    scrollToPositionIfValid(selectedPosition);
                })
                .start();
    }

    public final void scrollToPositionIfValid(int position) {
        if (position < 0) return;
        recyclerView.scrollToPosition(position);
    }

    /**
     * The listener gets the position before the slide-out starts; with a null listener the popup
     * just closes.
     */
    public final void onItemSelected(HistoryPickListener listener, GbFieldHistoryBean t, int pos) {
        if (listener != null) {
            listener.onItemPicked(pos);
        }
        dismiss();
    }

    /**
     * Sends the range as currently shown, including changes made in the picker, and leaves the
     * popup open.
     */
    public final void onQueryClicked(HistoryPickListener listener, View view) {
        if (listener != null) {
            listener.onQueryRange(startMillis, endMillis);
        }

    }

    static {
        // Fills both click static parts when the class loads, before any date click can need them.
        VehicleStatusHistoryPopup.prepareJoinPoints();
    }

    public static void prepareJoinPoints() {
        Factory joinPointFactory = new Factory("VehicleStatusHistoryPopup.java", VehicleStatusHistoryPopup.class);
        endClickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1002", "lambda$new$2", "com.zaldevik.wit.iov.insider.widget.VehicleStatusHistoryPopup", "android.view.View", "view", "", "void"), 73);
        startClickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1002", "lambda$new$1", "com.zaldevik.wit.iov.insider.widget.VehicleStatusHistoryPopup", "android.view.View", "view", "", "void"), 72);
    }

    /**
     * Target of StartDateClickClosure: opens the picker for the start time.
     */
    public static final void startDatePick(VehicleStatusHistoryPopup paramVehicleStatusHistoryPopup, View paramView, JoinPoint paramJoinPoint) {
        paramVehicleStatusHistoryPopup.pickDate(true);
    }

    /**
     * Target of EndDateClickClosure: opens the picker for the end time.
     */
    public static final void endDatePick(VehicleStatusHistoryPopup paramVehicleStatusHistoryPopup, View paramView, JoinPoint paramJoinPoint) {
        paramVehicleStatusHistoryPopup.pickDate(false);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared after the static block without initializers, so the values that the block assigned
     * are kept.
     */
    public static JoinPoint.StaticPart endClickJoinPoint;
    public static JoinPoint.StaticPart startClickJoinPoint;
}
