package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import app.message.presenter.DiscoverNewsPresenter;

/**
 * Concrete news list screen. It only supplies its presenter class; all list behaviour comes from
 * the base view.
 */
@SuppressLint("NonConstantResourceId")
public class DiscoverNewsView extends  DiscoverNewsBaseView<DiscoverNewsView,DiscoverNewsPresenter>  {

    @Override
    public Class<DiscoverNewsPresenter> onCreatePresenter() {
        return DiscoverNewsPresenter.class;
    }
}
