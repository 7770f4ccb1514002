/*
 * A full-width white popup with two lists of StationItemBean from one layout: destinations with a
 * "more" footer, and stations. Each list is driven by its own StationListAdapter. Callers fill the
 * lists with setDestinationData and setStationData, and add further destination pages with
 * appendDestinations. setLocationName sets the headings and also passes the station type to the
 * destination adapter. Click listeners are forwarded to the adapters and to the footer view, and
 * the popup keeps the soft keyboard available and resizes with it.
 */
package com.zaldevik.wit.iov.car.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.bean.car.StationItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.StationListAdapter;

import java.util.List;

public class StationSearchPopup extends PopupWindow {

    public final TextView destinationTitleView;
    public final StationListAdapter destinationAdapter;
    public final TextView destinationMoreView;
    public final TextView stationTitleView;
    public final LinearLayout searchLayout;
    public final StationListAdapter stationAdapter;

    public StationSearchPopup(@NonNull Activity activity) {
        super(activity);
        ViewGroup parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against the content view with attachToRoot false, so the root's layout params
        // resolve without adding it to the activity.
        View rootContentView = LayoutInflater.from(activity).inflate(R.layout.popup_station_search, parentView, false);
        searchLayout = rootContentView.findViewById(R.id.ll_search_bg);

        destinationTitleView = rootContentView.findViewById(R.id.tv_destination_title);
        RecyclerView destinationListView = rootContentView.findViewById(R.id.rv_destination_list);
        destinationListView.setLayoutManager(new LinearLayoutManager(activity));
        destinationAdapter = new StationListAdapter(activity);
        // Both lists use the same adapter class; setStation(false) marks destination rows and
        // setStation(true) below marks station rows.
        destinationAdapter.setStation(false);
        destinationListView.setAdapter(destinationAdapter);
        destinationMoreView = rootContentView.findViewById(R.id.tv_destination_more);

        stationTitleView = rootContentView.findViewById(R.id.tv_station_title);
        RecyclerView stationListView = rootContentView.findViewById(R.id.rv_station_list);
        stationListView.setLayoutManager(new LinearLayoutManager(activity));
        stationAdapter = new StationListAdapter(activity);
        stationAdapter.setStation(true);
        stationListView.setAdapter(stationAdapter);

        setContentView(rootContentView);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // INPUT_METHOD_NEEDED lets the soft keyboard show over the popup, and ADJUST_RESIZE
        // resizes the popup when it appears.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void appendDestinations(List<StationItemBean> destinations) {
        // A null page is the end-of-list signal: the footer switches to its "no more" text and
        // stops taking clicks, and the list is left unchanged. A non-null page is appended, so an
        // empty one adds nothing.
        if (destinations == null) {
            destinationMoreView.setText("没有更多了~");
            destinationMoreView.setClickable(false);
        } else {
            destinationAdapter.appendList(destinations);
        }
    }

    public void setStationData(List<StationItemBean> stations) {
        stationAdapter.setData(stations);
    }

    public void setDestinationData(List<StationItemBean> destinations) {
        // Non-empty data resets the footer to its clickable "see more destinations" state, undoing
        // an earlier end-of-list from appendDestinations; null or empty hides it. The adapter
        // receives the list either way.
        if (destinations != null && destinations.size() > 0) {
            destinationMoreView.setText("查看更多目的地");
            destinationMoreView.setClickable(true);
            destinationMoreView.setVisibility(View.VISIBLE);
        } else {
            destinationMoreView.setVisibility(View.GONE);
        }
        destinationAdapter.setData(destinations);
    }

    public void setLocationName(String locationName, int stationType) {
        // With no location name the titles fall back to generic headings, and the search layout
        // becomes INVISIBLE, so it still takes space, rather than GONE.
        if (TextUtils.isEmpty(locationName)) {
            destinationTitleView.setText("目的地");
            // Type 1 selects the charging-station wording; every other value, 0 included, selects
            // the fuel-station wording.
            if (1 == stationType) {
                stationTitleView.setText("充电站");
            } else {
                stationTitleView.setText("加油站");
            }
            searchLayout.setVisibility(View.INVISIBLE);
        } else {
            // The name is wrapped in double quotes inside each heading.
            String destinationTitle = "\"" + locationName + "\"相关目的地";
            destinationTitleView.setText(destinationTitle);
            String stationTitle;
            if (1 == stationType) {
                stationTitle = "\"" + locationName + "\"相关充电站";
            } else {
                stationTitle = "\"" + locationName + "\"相关加油站";
            }
            stationTitleView.setText(stationTitle);
            searchLayout.setVisibility(View.VISIBLE);
        }
        LogUtils.d("setLocationName stationType:"+stationType);
        // Only the destination adapter receives the type; the station adapter keeps only the flag
        // set in the constructor.
        destinationAdapter.setStationType(stationType);
    }

    public void setOnDestinationMoreClickListener(View.OnClickListener clickListener){
        destinationMoreView.setOnClickListener(clickListener);
    }

    public void setOnStationItemClickListener(OnItemClickListener<StationItemBean> clickListener) {
        stationAdapter.setOnItemClickListener(clickListener);
    }
    public void setOnDestinationItemClickListener(OnItemClickListener<StationItemBean> clickListener) {
        destinationAdapter.setOnItemClickListener(clickListener);
    }

}
