/*
 * Popup that lists strings in a vertical RecyclerView backed by SimpleListAdapter. The constructor
 * builds the content once. setData, setOnItemClickListener, setBackground and setTextGravity
 * forward to the adapter or the views, and can be called before the popup is shown through
 * PopupWindow's own show methods.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.adapter.SimpleListAdapter;

import java.util.List;

public class SimpleListPopupWindow extends PopupWindow {

    private final View view;
    private final RecyclerView rvSimpleList;
    private final SimpleListAdapter simpleListAdapter;

    public SimpleListPopupWindow(@NonNull Activity activity) {
        super(activity);
        ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against the activity's content view without attaching, so layout params are
        // made for that parent while the view itself lives only in the popup.
        view = LayoutInflater.from(activity).inflate(R.layout.popup_window_simple_list, parent, false);
        rvSimpleList = view.findViewById(R.id.rv_simple_list);
        rvSimpleList.setLayoutManager(new LinearLayoutManager(activity));
        simpleListAdapter = new SimpleListAdapter(activity);
        simpleListAdapter.setUseEmpty(false);
        rvSimpleList.setAdapter(simpleListAdapter);
        setContentView(view);
        // The popup sizes itself to its list content in both directions.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }

    public void setData(List<String> data) {
        simpleListAdapter.setData(data);
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        simpleListAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setTextGravity(int textGravity, int textMarginEnd) {
        simpleListAdapter.setTextGravity(textGravity);
        // The cast requires the RecyclerView's parent in the layout to be a FrameLayout. One
        // gravity value aligns both the item text and the list itself, and textMarginEnd is
        // applied as a right margin in pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvSimpleList.getLayoutParams();
        layoutParams.gravity = textGravity;
        layoutParams.rightMargin = textMarginEnd;
        rvSimpleList.setLayoutParams(layoutParams);
    }
}
