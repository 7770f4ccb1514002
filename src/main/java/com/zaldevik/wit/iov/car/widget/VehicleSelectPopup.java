/*
 * Wraps a PopupWindow that holds a RecyclerView list of vehicles, and builds it in the
 * constructor. setVehicles loads the list and the checked VIN. A row tap is forwarded to the
 * caller's listener, after which the popup closes. The chaining setters return this, so a caller
 * can build, set data and listener, and then show below an anchor with showPopupAsDropDown.
 */
package com.zaldevik.wit.iov.car.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.VehicleSelectAdapter;

import java.util.List;

public class VehicleSelectPopup {
    public VehicleSelectAdapter adapter;
    public PopupWindow popupWindow;
    public LinearLayout rootLayout;
    public OnItemClickListener<VehicleBean> itemClickListener;

    public VehicleSelectPopup(Context context) {
        initPopup(context);
    }

    public final void initPopup(Context context) {
        // Inflated with a null parent because the view becomes the popup's content rather than
        // part of a hierarchy; the lint warning for that is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_car_select, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_list_content);
        rootLayout = view.findViewById(R.id.mllRoot);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VehicleSelectAdapter(context);
        mRecyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        // Outside touches dismiss the popup; its own background is transparent, and visible
        // styling comes from setRootBackgroundResource on the root layout.
        popupWindow.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(ResourcesUtils.getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Every row click goes through onItemSelected, so the dismiss behaviour applies to all
        // rows.
        adapter.setOnItemClickListener((bean, position) -> onItemSelected(bean, position));
    }

    public final void onItemSelected(VehicleBean bean, int position) {
        // Without a listener the tap does nothing and the popup stays open; dismissal happens only
        // after the listener returns.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(bean, position);
            popupWindow.dismiss();
        }
    }

    public void setRootBackgroundResource(@DrawableRes int drawableId) {
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(drawableId);
        }
    }

    public void setCheckVin(String checkVin) {
        if (adapter != null) {
            adapter.setCheckVin(checkVin);
        }
    }

    public VehicleSelectPopup setVehicles(List<VehicleBean> vehicles, String checkVin) {
        if (adapter != null) {
            adapter.setData(vehicles);
            adapter.setCheckVin(checkVin);
        }
        return this;
    }

    public VehicleSelectPopup setOnItemClickListener(OnItemClickListener<VehicleBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void showPopupAsDropDown(View view) {
        // Skips the call while already showing, so repeated taps do not show it twice; it appears
        // directly below the anchor view.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        if (popupWindow != null) {
            // Each query also makes the popup focusable, which PopupWindow applies on its next
            // show or update.
            popupWindow.setFocusable(true);
            return popupWindow.isShowing();
        }
        return false;
    }
}
