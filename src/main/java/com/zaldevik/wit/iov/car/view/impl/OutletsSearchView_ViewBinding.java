/*
 * Connects OutletsSearchView to its layout: the constructor looks up each required view by id,
 * stores five of them in the view's fields, and attaches listeners that forward text changes and
 * clicks to the view's handler methods. The views carrying listeners and the text watcher are kept
 * in fields so unbind can detach them again. unbind clears the view's fields and the listeners,
 * and a second call throws because the target is already gone.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class OutletsSearchView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to detect a repeated call.
     */
    public OutletsSearchView target;

    public View editSearchView;
    public TextWatcher textWatcher;
    public View searchButton;
    public View deleteButton;
    public View backButton;

    @UiThread
    public OutletsSearchView_ViewBinding(OutletsSearchView target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is missing, so a layout
        // without these views stops here.
        target.mRvPageContent = Utils.findRequiredViewAsType(source, R.id.rv_base_list_content, "field 'mRvPageContent'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyViewLayout.class);
        target.mViewMap = Utils.findRequiredViewAsType(source, R.id.view_outlets_map, "field 'mViewMap'", MapView.class);
        // One lookup serves both the field and the text watcher, hence the description naming
        // both.
        View view = Utils.findRequiredView(source, R.id.et_outlets_search, "field 'mEditSearchText' and method 'textChanged'");
        target.mEditSearchText = Utils.castView(view, R.id.et_outlets_search, "field 'mEditSearchText'", EditText.class);
        editSearchView = view;
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards, matching the after-text-changed callback
                // declared on textChanged.
                target.textChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.tv_outlets_search_btn, "method 'onClickSearch'");
        searchButton = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap runs
        // onClickSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDel, "method 'onDelSearch'");
        deleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClickBack'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutletsSearchView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes a second unbind hit the check above.
        this.target = null;

        target.mRvPageContent = null;
        target.mRefreshLayout = null;
        target.mEmptyLayout = null;
        target.mViewMap = null;
        target.mEditSearchText = null;

        ((TextView) editSearchView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editSearchView = null;
        // Click listeners are set to null so the buttons keep no link back to the search view.
        searchButton.setOnClickListener(null);
        searchButton = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
