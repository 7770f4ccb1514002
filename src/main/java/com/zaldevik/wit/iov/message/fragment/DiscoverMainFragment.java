/*
 * Hosts DiscoverMainView and forwards pause and resume to it, which lets that view restyle the
 * status bar and tab bar whenever the page becomes visible or hidden.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.message.view.impl.DiscoverMainView;

public class DiscoverMainFragment extends BaseIovFragment<DiscoverMainView> {

    @Override
    public Class<DiscoverMainView> createView() {
        return DiscoverMainView.class;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while the view object is null, which keeps an early or late lifecycle call from
        // failing.
        if (mBaseIovView != null) {
            mBaseIovView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reapplies the tab style for the page that is current.
        if (mBaseIovView != null) {
            mBaseIovView.onResume();
        }
    }
}
