/*
 * A plain dialog whose content root is a frame with the dialog background. WUIDialogBuilder fills
 * that frame and tags its title view with mTitleViewId.
 */
package com.dortatra.android.wui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.widget.layout.WUIFrameLayout;

public class WUIDialog extends WUIBaseDialog {

    public WUIDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 按生成的标题ID查找标题视图
     * @return 标题视图
     */
    public TextView getTitleView() {
        // Returns null until a view carrying mTitleViewId has been added under the root, as the
        // builder's title does.
        return mRootView.findViewById(mTitleViewId);
    }

    /**
     * Generated separately for each instance, once the base constructor has finished.
     */
    public int mTitleViewId = View.generateViewId();

    @Override
    public View provideContentView() {
        FrameLayout rootView = new WUIFrameLayout(getContext());
        rootView.setBackgroundResource(R.drawable.wui_bg_dialog);
        return rootView;
    }
}
