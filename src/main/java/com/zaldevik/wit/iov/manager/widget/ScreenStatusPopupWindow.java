/*
 * Status filter popup that lists ScreenStatusBean items in a grid and supports single-select or
 * multi-select. setStatusData stores the full list, gives each item its position as its index,
 * sets the column count, and decides whether a confirm button is needed. Item clicks use that
 * stored index to update selection in the full list, while the search box shows a title-filtered
 * subset. In single mode each change of selection is reported to the listener at once. In multi
 * mode the confirm button goes through SingleClickAspect to _confirmSelected. setStatusData must
 * run before any item click, because the click handler reads statusList.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.ScreenStatusAdapter;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;

/**
 * @Path: com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow
 * @Description: 筛选状态弹窗
 */
public class ScreenStatusPopupWindow extends PopupWindow {

    /**
     * Built at class load; onConfirmClicked passes it to Factory.makeJP.
     */
    public static JoinPoint.StaticPart confirmClickPart;

    public final ScreenStatusAdapter adapter;
    public final GridLayoutManager gridLayoutManager;
    public final Button cancelBt, confirmBt;
    public final EditText etSearch;
    public final LinearLayout llSearch;
    public ScreenStatusListener listener;

    /**
     * The full, unfiltered list; each item's index field holds its position here, so clicks on a
     * filtered subset map back to the right entry.
     */
    public ArrayList<ScreenStatusBean> statusList; // 全部数据

    /**
     * Position in statusList of the single selected item, or -1 for none; it is kept up to date
     * only in single-select mode.
     */
    public int selectedIndex = -1;
    public Boolean singleSelect = false;

    static {
        initJoinPoints();
    }


    /**
     * @param context    上下文
     * @param spanNumber 列数
     */
    public ScreenStatusPopupWindow(@NonNull Activity context, int spanNumber) {
        super(context);
        View contentView = context.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against the activity's content view with attachToRoot false, so layout params
        // resolve without adding the view there.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_screen_status, (ViewGroup) contentView, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_screen_status);
        confirmBt = view.findViewById(R.id.bt_right);
        cancelBt = view.findViewById(R.id.bt_left);
        etSearch = view.findViewById(R.id.et_search);
        llSearch = view.findViewById(R.id.ll_search);

        // 适配器相关
        adapter = new ScreenStatusAdapter(context);
        gridLayoutManager = new GridLayoutManager(context, spanNumber);

        // 设置RecyclerView
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // 设置PopupWindow相关属性
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        // Focusable so that the search field can receive keyboard input.
        setFocusable(true);
        setOutsideTouchable(false);
        // Item, confirm and search listeners are installed once here; setStatusData reinstalls
        // only the cancel listener.
        initListeners();
    }

    /**
     * 预先构建点击切面所需的连接点
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("ScreenStatusPopupWindow.java", ScreenStatusPopupWindow.class);
        confirmClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$2", "com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow",
                        "android.view.View", "view", "", "void"), 122);
    }

    /**
     * 设置筛选状态数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setStatusData(ArrayList<ScreenStatusBean> statusList, Boolean singleSelect, int size){
        // Requires non-null statusList and singleSelect, since singleSelect is unboxed. In single
        // mode selectedIndex ends at the last preselected item: items 1 and 3 both selected give
        // 3. The list is kept by reference, so selection changes are written into the caller's
        // beans.
        this.singleSelect = singleSelect;
        selectedIndex = -1;
        for (int i = 0; i < statusList.size(); i++) {
            statusList.get(i).setIndex(i);
            if (singleSelect && statusList.get(i).isSelected()){
                selectedIndex = i;
            }
        }
        this.statusList = statusList;
        adapter.setData(statusList);
        // Replaces the column count passed to the constructor.
        gridLayoutManager.setSpanCount(size);
        // Cancel clears the selection of every item in the full list. In single mode, which has no
        // confirm button, it also reports the now-empty selection right away. The lambda uses the
        // singleSelect value passed to this call.
        cancelBt.setOnClickListener(v -> {
            if (this.statusList == null) {
                return;
            }
            for (int i = 0; i < this.statusList.size(); i++) {
                this.statusList.get(i).setSelected(false);
            }
            selectedIndex = -1;
            adapter.notifyDataSetChanged();
            if (singleSelect && listener != null) {
                listener.onSelectionConfirmed();
            }
        });
        // The confirm button exists only for multi mode; single mode reports each click as it
        // happens.
        confirmBt.setVisibility(singleSelect ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化监听器
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void initListeners() {
        // index is the position in the adapter's current, possibly filtered, list, while itemIndex
        // is the position in statusList; statusList must be set before any click.
        adapter.setOnItemClickListener((item, index) -> {
            int itemIndex = item.getIndex();
            
            // 单选模式逻辑
            if (singleSelect) {
                // 检查是否重复点击相同项
                if (selectedIndex == itemIndex) {
                    // Tapping the selected item again changes nothing, so in single mode a
                    // selection is cleared only by the cancel button.
                    return;
                }

                // 取消之前选中的项
                if (selectedIndex != -1 && selectedIndex < statusList.size()) {
                    // The bounds check skips a selectedIndex that no longer fits the current list.
                    statusList.get(selectedIndex).setSelected(false);
                }

                // 设置当前选中项
                statusList.get(itemIndex).setSelected(true);
                selectedIndex = itemIndex;

                // 刷新列表
                adapter.notifyDataSetChanged();

                // 触发回调
                if (listener != null){
                    // In single mode the listener hears about every change of selection; no
                    // confirm step follows.
                    listener.onSelectionConfirmed();
                }
                return;
            }
            
            // 多选模式逻辑
            // 切换选中状态
            statusList.get(itemIndex).setSelected(!statusList.get(itemIndex).isSelected());
            
            // 只更新被点击的项，而不是整个列表
            adapter.notifyItemChanged(index);
        });
        // 多选模式下的确认按钮
        confirmBt.setOnClickListener(this::onConfirmClicked);

        // Each text change filters the full list again and shows the result; statusList itself
        // stays complete, so selections survive searching.
        etSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                adapter.setData(findByTitle(s.toString()));
            }
        });
    }

    /**
     * 确认点击的实际逻辑，由拦截器回调
     */
    public static final void _confirmSelected(ScreenStatusPopupWindow window, View view, JoinPoint joinPoint) {
        // Only signals confirmation; the listener reads the selected items itself, for example
        // from statusList.
        if (window.listener != null) {
            window.listener.onSelectionConfirmed();
        }
    }

    /**
     * 交给 SingleClickAspect 处理后再执行确认逻辑
     */
    public final void onConfirmClicked(View view) {
        try {
            // Window, view, join point is the slot order that ScreenStatusConfirmAdvice reads.
            Object[] state = {this, view, Factory.makeJP(confirmClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ScreenStatusConfirmAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows what the aspect or advice threw, unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        // Redraws every item, for example after the caller changes bean state directly.
        adapter.notifyDataSetChanged();
    }

    /**
     * search
     */
    public final List<ScreenStatusBean> findByTitle(String title){
        // Uses String.contains, so matching is case-sensitive and keeps list order. With no data
        // the result is an empty list, and an item with a null title throws.
        List<ScreenStatusBean> searchList = new ArrayList<>();
        if (statusList == null || statusList.isEmpty()){
            return searchList;
        }
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getTitle().contains(title)){
                searchList.add(statusList.get(i));
            }
        }
        return  searchList;
    }

    /**
     * 设置监听器
     */
    public void setListener(ScreenStatusListener listener) {
        // Holds a single listener; a new call replaces the previous one.
        this.listener = listener;
    }

    public void setLeftButtonVisible(boolean visible) {
        // GONE removes the button from the layout rather than leaving an empty gap.
        cancelBt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSearchVisible(boolean visible) {
        llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 将切面抛出的异常原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows any Throwable unwrapped, checked ones included; the return type exists only so
        // callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * 筛选状态监听器接口
     */
    public interface ScreenStatusListener {
        /**
         * 当用户确认选择时调用
         */
        void onSelectionConfirmed();
    }
}
