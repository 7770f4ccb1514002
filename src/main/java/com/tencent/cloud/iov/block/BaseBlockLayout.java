/*
 * The final IBlockLayout callbacks record the item, position, listener and view, then hand off to
 * subclass hooks. A subclass either returns a layout resource from getResource or builds the view
 * in createView. The created view registers this object for attach and detach callbacks, which
 * default to no-ops.
 */
package com.tencent.cloud.iov.block;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.cloud.iov.action.IActionListener;

public abstract class BaseBlockLayout<T> implements IBlockLayout<T>,
    View.OnAttachStateChangeListener {

    protected static final int NO_RESID_FLAG = -1;

    private T mItem;
    private int mPosition;
    private View mView;

    private IActionListener mActionListener;

    public void bindAction(T item, int position, IActionListener actionListener) {

    }

    public abstract void bindView(T item, int position);

    public abstract View createView(ViewGroup parent);

    public final IActionListener getActionListener() {
        return mActionListener;
    }

    public final T getItem() {
        return mItem;
    }

    public final int getPosition() {
        return mPosition;
    }

    /**
     * 返回item资源id
     */
    public int getResource() {
        return NO_RESID_FLAG;
    }

    public final View getView() {
        return mView;
    }

    public final boolean onAction(String action, Object... params) {
        if (mActionListener != null) {
            return mActionListener.onAction(action, params);
        }
        return false;
    }

    @Override
    public final void onBindAction(T item, int position, IActionListener actionListener) {
        // The listener is stored before bindAction, so onAction already reaches it inside that
        // hook.
        mActionListener = actionListener;
        bindAction(item, position, actionListener);
    }

    @Override
    public final void onBindView(T item, int position) {
        // These are stored first, so getItem and getPosition return the new values inside
        // bindView.
        mItem = item;
        mPosition = position;
        bindView(item, position);
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        // A resource other than -1 is inflated, unattached, on every call. Otherwise createView
        // runs only while no view is stored, so a later call returns the earlier view and adds the
        // listener again.
        if (getResource() != -1) {
            mView = LayoutInflater.from(parent.getContext()).inflate(getResource(), parent, false);
        }
        if (mView == null) {
            mView = createView(parent);
        }
        mView.addOnAttachStateChangeListener(this);
        return mView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
