/*
 * A concrete news list screen that adds nothing to the inherited paging, search and refresh
 * behaviour except naming DiscoverNewsPresenter as its presenter class.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import app.message.presenter.DiscoverNewsPresenter;

@SuppressLint("NonConstantResourceId")
public class DiscoverNewsView extends  DiscoverNewsBaseView<DiscoverNewsView,DiscoverNewsPresenter>  {

    /**
     * The list container that DiscoverNewsView_ViewBinding binds.
     */
    public ViewGroup mLayoutContainer;

    @Override
    public Class<DiscoverNewsPresenter> onCreatePresenter() {
        return DiscoverNewsPresenter.class;
    }
}
