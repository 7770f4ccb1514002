/*
 * Shows content in a bottom sheet controlled by a material BottomSheetBehavior. The sheet is built
 * during the base constructor from a layout that holds a coordinator, an outside area that cancels
 * on tap, and the sheet container. cancel and dismiss hide the sheet first when it is still
 * visible and set a flag. The behavior's STATE_HIDDEN callback then calls the same method again,
 * and that second call completes the real cancel or dismiss. show posts an expand for the next
 * animation frame, and onStart returns a hidden sheet to collapsed. Added content goes into the
 * sheet container instead of the root.
 */
package com.dortatra.android.wui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortatra.android.wui.R;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;

public class WUIBottomSheetDialog extends WUIBaseDialog {
    /**
     * Assigned in provideContentView during the base constructor. It has no initializer, so the
     * value survives the subclass initializers that run afterwards.
     */
    public BottomSheetBehavior<WUILinearLayout> mBehavior;
    public WUILinearLayout mContainer;
    /**
     * Off by default, so cancel completes at once instead of first sliding the sheet down.
     */
    public boolean mDismissWithAnimation;
    /**
     * Set when cancel starts a hide animation and when dismiss does. When the STATE_HIDDEN
     * callback fires, it repeats the matching call to finish the job. show clears both flags.
     */
    public boolean mAnimateToCancel = false;
    public boolean mAnimateToDismiss = false;
    /**
     * These initializers run after the base constructor has already configured the behavior, so
     * they do not change it. The setters update both the field and the behavior.
     */
    public boolean mDraggable= false;
    public int mPeekHeight=0;
    /**
     * Kept without an initializer so a value set during the base constructor survives.
     */
    private boolean mNoCancelOnTouchOutside;

    public WUIBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cancel() {
        // Example with mDismissWithAnimation true and the sheet expanded. The first call sets
        // mAnimateToCancel and hides the sheet. The hidden callback then calls cancel again, the
        // state check now passes, and super.cancel runs.
        if (!mDismissWithAnimation || mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mAnimateToCancel = false;
            super.cancel();
        } else {
            mAnimateToCancel = true;
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void dismiss() {
        // Always animates out while the sheet is visible, whatever mDismissWithAnimation says. The
        // second call, made from the hidden callback, completes the dismiss.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mAnimateToDismiss = false;
            super.dismiss();
        } else {
            mAnimateToDismiss = true;
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public boolean isDismissWithAnimation() {
        return mDismissWithAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Clears translucent status, lets the window draw the system bar backgrounds, and
            // makes the window fill the screen so the coordinator spans it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Asks for window insets to be dispatched again to the root after the flag changes.
        ViewCompat.requestApplyInsets(mRootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet left hidden by an earlier cancel or dismiss would stay out of view on the next
        // show, so it is put back to collapsed.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View provideContentView() {
        // Runs inside the base constructor, before this class's field initializers. Only inherited
        // fields such as mCancelable hold their intended values at this point.
        FrameLayout rootView = (FrameLayout) View.inflate(getContext(), R.layout.wui_dialog_bottom_sheet, null);
        CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator);
        WUILinearLayout wrapperView = rootView.findViewById(R.id.bottom_sheet);
        coordinatorLayout.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside taps cancel only when the dialog is cancelable, allows cancel on touch
                // outside and is still showing.
                if (mCancelable && !mNoCancelOnTouchOutside && isShowing()) {
                    cancel();
                }
            }
        });
        wrapperView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the sheet is consumed here, so none passes on to the views behind
                // it, such as the outside area.
                return true;
            }
        });
        mContainer = wrapperView;
        mBehavior = BottomSheetBehavior.from(wrapperView);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Three paths lead here: an animated cancel, an animated dismiss, or the user
                // swiping the sheet away. The last case is treated as a cancel.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (mAnimateToCancel) {
                        cancel();
                    } else {
                        if (mAnimateToDismiss) {
                            dismiss();
                        } else {
                            cancel();
                        }
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

        });
        // The sheet can be dragged away only while the dialog is cancelable; setCancelable keeps
        // the two in step later.
        mBehavior.setHideable(mCancelable);
        mBehavior.setDraggable(mDraggable);
        mBehavior.setPeekHeight(mPeekHeight);
        // With collapsed skipped, a downward drag from expanded hides the sheet instead of
        // stopping at the peek height.
        mBehavior.setSkipCollapsed(true);
        return rootView;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mBehavior.setHideable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Stored inverted so that its default of false lets outside taps cancel until this setter
        // is called.
        mNoCancelOnTouchOutside = !cancel;
    }

    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        mDismissWithAnimation = dismissWithAnimation;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
        mBehavior.setDraggable(draggable);
    }
    public void setPeekHeight(int peekHeight){
        mPeekHeight = peekHeight;
        mBehavior.setPeekHeight(mPeekHeight);
    }

    public void setToExpandWhenShow() {
        // Posted to the next animation frame, so the expand is requested after the current frame
        // instead of during show.
        mContainer.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // A sheet that is already expanded needs no posted expand.
        if (mBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            setToExpandWhenShow();
        }
        // Clears the flags left by any earlier hide, so a later STATE_HIDDEN with no pending
        // cancel or dismiss is treated as a user cancel.
        mAnimateToCancel = false;
        mAnimateToDismiss = false;
    }

    @Override
    public void addContentView(@NonNull View view) {
        addContentView(view, view.getLayoutParams());
    }

    @Override
    public void addContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        // Children go into the sheet container, not into the root that the base class would use.
        if (params == null) {
            mContainer.addView(view);
        } else {
            mContainer.addView(view, params);
        }
    }
}
