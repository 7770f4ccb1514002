/*
 * Shows a popup in which the user picks at most two vehicles from a searchable list of
 * ScreenStatusBean items and then confirms the pair. setStatusList numbers each item and hands the
 * list to the adapter. Item clicks fill slot one, then slot two, and mark the item selected. The
 * search box swaps the adapter's data for a title-filtered subset without touching statusList.
 * Reset and confirm clicks go through SingleClickAspect: each click builds an AspectJ join point
 * from static parts made once in the static initializer, then wraps the window, the view and that
 * join point in a closure for the aspect's around advice; the confirm path ends in
 * dispatchConfirm.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.ScreenStatusAdapter;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class VehicleComparisonPopupWindow extends PopupWindow {

    /**
     * Static parts describing the reset and confirm click methods. They are built once by
     * initJoinPoints from the static block and combined with this instance and the view on every
     * click.
     */
    public static JoinPoint.StaticPart resetJoinPoint;
    public static JoinPoint.StaticPart confirmJoinPoint;

    public final ScreenStatusAdapter adapter;
    public final Button rightButton;
    public final Button leftButton;
    public final EditText searchEdit;
    public final TextView vehicleOneText;
    public final TextView vehicleTwoText;

    /**
     * The two comparison slots. Each holds an item from statusList or null, and its matching
     * TextView shows either the item's label or the placeholder.
     */
    public ScreenStatusBean selectedOne = null;
    public ScreenStatusBean selectedTwo = null;

    /**
     * 数据列表
     */
    public ArrayList<ScreenStatusBean> statusList;
    public ConfirmListener listener;

    public VehicleComparisonPopupWindow(@NonNull Activity activity) {
        super(activity);

        // The content frame is passed only so the inflated root gets layout params from a parent;
        // attachToRoot is false because the PopupWindow takes the view through setContentView.
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_vehicle_comparison, contentView, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_screen_status);

        rightButton = view.findViewById(R.id.bt_right);
        leftButton = view.findViewById(R.id.bt_left);
        searchEdit = view.findViewById(R.id.et_search);
        vehicleOneText = view.findViewById(R.id.tv_vehicle_one);
        vehicleTwoText = view.findViewById(R.id.tv_vehicle_two);


        adapter = new ScreenStatusAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A null background removes the default popup frame. Focusable lets the search EditText
        // receive keyboard input, and outside touches are not set to dismiss the popup.
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(false);

        bindListeners();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStatusList(ArrayList<ScreenStatusBean> statusList) {
        // Writes each item's position in the full list into the item, so onItemClick can find it
        // in statusList even while the adapter shows a filtered subset. Example: with items A, B
        // and C and a keyword that matches only C, C sits at adapter position 0 but keeps index 2.
        for (int i = 0; i < statusList.size(); i++) {
            statusList.get(i).setIndex(i);
        }
        this.statusList = statusList;
        adapter.setData(statusList);

        // The reset button gets its listener here rather than in bindListeners, so it does nothing
        // until a list has been supplied.
        leftButton.setOnClickListener(this::onResetClick);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        rightButton.setOnClickListener(this::onConfirmClick);

        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only the adapter's data changes; statusList and the selection flags stay as they
                // were. Selections therefore survive typing, and clearing the keyword shows every
                // item again.
                adapter.setData(filterByTitle(s.toString()));
            }
        });
    }

    /**
     * Body run for a reset click. It clears every item's selected flag and both slots, restores
     * the placeholder text and the dashed grey style, then redraws the whole list. With no list
     * set it returns early and changes nothing. The view and join point are not read.
     */
    public static final void resetSelection(final VehicleComparisonPopupWindow vehicleComparisonPopupWindow, View view, JoinPoint joinPoint) {
        if (vehicleComparisonPopupWindow.statusList == null) return;
        for (int i = 0; i < vehicleComparisonPopupWindow.statusList.size(); i++) {
            vehicleComparisonPopupWindow.statusList.get(i).setSelected(false);
        }

        vehicleComparisonPopupWindow.selectedOne = null;
        vehicleComparisonPopupWindow.vehicleOneText.setText("选择车辆");
        vehicleComparisonPopupWindow.vehicleOneText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        vehicleComparisonPopupWindow.vehicleOneText.setBackgroundResource(R.drawable.shape_frame_dash_grey_8_bg);

        vehicleComparisonPopupWindow.selectedTwo = null;
        vehicleComparisonPopupWindow.vehicleTwoText.setText("选择车辆");
        vehicleComparisonPopupWindow.vehicleTwoText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        vehicleComparisonPopupWindow.vehicleTwoText.setBackgroundResource(R.drawable.shape_frame_dash_grey_8_bg);

        vehicleComparisonPopupWindow.adapter.notifyDataSetChanged();
    }

    public final void onResetClick(View view) {
        try {
            JoinPoint link = org.aspectj.runtime.reflect.Factory.makeJP(resetJoinPoint, this, this, view);
            Object[] args = new Object[]{this, view, link};
            VehicleComparisonClickAdvice closure = new VehicleComparisonClickAdvice(args);
            SingleClickAspect.aspectOf().aroundJoinPointSingle(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Toggles one item in or out of the two slots. A selected item frees whichever slot holds it,
     * matched by index. An unselected item takes slot one if that is empty, else slot two; a third
     * pick while both are full returns with no change. Example: pick A, then B, then C, and C is
     * ignored; unpick A to free slot one, then pick C and it fills slot one.
     */
    public final void onItemClick(ScreenStatusBean item, int position) {
        // position is the adapter position, which can differ from index while a filter is active.
        // index reaches into statusList, and position drives notifyItemChanged.
        int index = item.getIndex();
        if (statusList.get(index).isSelected()) {
            if (selectedOne != null && selectedOne.getIndex() == statusList.get(index).getIndex()) {
                selectedOne = null;
                vehicleOneText.setText("选择车辆");
                vehicleOneText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                vehicleOneText.setBackgroundResource(R.drawable.shape_frame_dash_grey_8_bg);
            } else if (selectedTwo != null && selectedTwo.getIndex() == statusList.get(index).getIndex()) {
                selectedTwo = null;
                vehicleTwoText.setText("选择车辆");
                vehicleTwoText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                vehicleTwoText.setBackgroundResource(R.drawable.shape_frame_dash_grey_8_bg);
            }
        } else {
            if (selectedOne == null) {
                selectedOne = statusList.get(index);
                String text = (String) selectedOne.getOther();
                vehicleOneText.setText(text);
                vehicleOneText.setTextColor(ResourcesUtils.getColor(R.color.white));
                vehicleOneText.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
            } else if (selectedTwo == null) {
                selectedTwo = statusList.get(index);
                String text = (String) selectedTwo.getOther();
                vehicleTwoText.setText(text);
                vehicleTwoText.setTextColor(ResourcesUtils.getColor(R.color.white));
                vehicleTwoText.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
            } else {
                return;
            }
        }
        // Flips the item's flag after the slot update. The early return above keeps a third pick
        // unselected while both slots are full.
        statusList.get(index).setSelected(!statusList.get(index).isSelected());
        adapter.notifyItemChanged(position);
    }

    /**
     * Confirm clicks follow the same path as reset clicks. The join point built from
     * confirmJoinPoint, this window and the view is stored with them in a ConfirmClickClosure, and
     * its run calls dispatchConfirm. The closure goes to SingleClickAspect's around advice, and
     * any throwable is rethrown unchanged through rethrowUnchecked.
     */
    public final void onConfirmClick(View view) {
        try {
            JoinPoint link = org.aspectj.runtime.reflect.Factory.makeJP(confirmJoinPoint, this, this, view);
            Object[] args = new Object[]{this, view, link};
            ConfirmClickClosure closure = new ConfirmClickClosure(args);
            SingleClickAspect.aspectOf().aroundJoinPointSingle(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Body run for a confirm click; it does nothing when no listener is set. onConfirm takes no
     * arguments, and the choices remain readable through the public selectedOne and selectedTwo
     * fields.
     */
    public static final void dispatchConfirm(VehicleComparisonPopupWindow vehicleComparisonPopupWindow, View view, JoinPoint joinPoint) {
        if (vehicleComparisonPopupWindow.listener != null) {
            vehicleComparisonPopupWindow.listener.onConfirm();
        }
    }

    /**
     * Returns a new list of the items whose title contains keyword, matched case-sensitively and
     * kept in statusList order. An empty keyword matches every item, and a null statusList gives
     * an empty list.
     */
    public final List<ScreenStatusBean> filterByTitle(String keyword) {
        List<ScreenStatusBean> list = new ArrayList<>();
        if (statusList == null) return list;
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getTitle().contains(keyword)) {
                list.add(statusList.get(i));
            }
        }
        return list;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {

        /**
         * 确认选择
         */
        void onConfirm();

    }

    /**
     * Called once from the static block, so both static parts exist before any instance can
     * receive a click.
     */
    public static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VehicleComparisonPopupWindow.java", VehicleComparisonPopupWindow.class);
        confirmJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$2", "com.zaldevik.wit.iov.manager.widget.VehicleComparisonPopupWindow", "android.view.View", "view", "", "void"), 132);
        resetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$changeTitleArray$0", "com.zaldevik.wit.iov.manager.widget.VehicleComparisonPopupWindow", "android.view.View", "view", "", "void"), 77);

    }

    // Rethrows a checked throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown as it is.
        // The declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
