/*
 * Builds a verification-code entry widget: a row of display boxes with one transparent, full-size
 * EditText laid over them to take all keyboard input. Every change in the EditText is cleared at
 * once and its characters are appended to mCodes, up to the box count. The delete key removes the
 * last entry. showCodes is the single point where mCodes is copied into the boxes, the first empty
 * box is marked focused, and the listener is told. Each box paints its own bottom line and a
 * cursor that blinks through a Handler loop. Style values are read once from attributes, and most
 * setters apply a change by rebuilding every box.
 */
package com.dortatra.android.wui.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIKeyboardUtils;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.layout.WUIFrameLayout;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入框组件
 *
 * 根组件继承{@link WUIFrameLayout}，子组件{@link VCITextView}
 * 和{@link VCIEditText}等继承Android原生组件，{@link VCITextView}通过重写onDraw方法绘制底部线条和光标。
 *
 * @note 注意事项
 * 1. 结合{@link Runnable}和{@link Handler}，实现光标的闪烁；
 */
public class WUIVerifyCodeInputLayout extends WUIFrameLayout implements IVerifyCodeInputLayout {

    /**
     * Holds the display boxes; created in initView before any box is added.
     */
    public @NonNull WUILinearLayout mLinearLayout;
    /**
     * Added after the box row with MATCH_PARENT, so it is the topmost child and takes touches
     * anywhere over the widget.
     */
    public @NonNull VCIEditText mEditText;

    /**
     * Replaced on every addTextViews call; its length equals mInputCount as of the last rebuild.
     */
    public @NonNull VCITextView[] mViews;

    public int mTextColor;
    public int mTextSize;

    public int mInputCount = 4; // 输入框个数
    public int mInputType = 0;  // 键盘类型[0-数字,1-密码(数字),2-文本,3-密码(字)]
    /**
     * Pixel width of each box; it defaults to dp_40 and is also the default box height.
     */
    public int mInputWidth;
    public int mInputHeight; // 输入框高度
    public int mInputSpace; // 输入框之间间距
    /**
     * Set in onSizeChanged and used only when mInputSpace is 0, so it stays 0 until the first
     * layout pass.
     */
    public int mInputAutoSpace;  // 自动适应间距

    /**
     * The focus background is shown when a box is focused or filled, and this one otherwise;
     * either may be null.
     */
    public Drawable mInputBackground;
    public Drawable mInputFocusBackground;
    public int mInputBottomLineWidth;
    public int mInputBottomLineColor;
    public int mInputFocusBottomLineColor;

    public int mCursorWidth;   // 光标宽度
    public int mCursorHeight;  // 光标高度
    public int mCursorColor;   // 光标颜色

    /**
     * One string per entered character; setCodes and setInputCount keep its size at or below
     * mInputCount.
     */
    public @NonNull List<String> mCodes = new ArrayList<>();

    public @Nullable OnCodeInputListener mOnCodeInputListener;

    public WUIVerifyCodeInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public WUIVerifyCodeInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.WUIVerifyCodeInputLayoutDefaultStyle);
    }

    /**
     * init reads every style attribute, then builds the child views from those fields.
     */
    public WUIVerifyCodeInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds all boxes from the current fields, so a style change only shows after this runs;
     * codes already entered are put back into the new boxes. The three models are shared by all
     * boxes, and each box copies their values in its constructor.
     */
    private void addTextViews() {
        mLinearLayout.removeAllViews();

        VCIBackgroundModel backgroundModel = new VCIBackgroundModel(
                mInputBackground, mInputFocusBackground
        );
        VCIBottomLineModel bottomLineModel = new VCIBottomLineModel(
                mInputBottomLineWidth, mInputBottomLineColor, mInputFocusBottomLineColor
        );
        VCICursorModel cursorModel = new VCICursorModel(
                mCursorColor, mCursorWidth, mCursorHeight
        );

        mViews = new VCITextView[mInputCount];
        for (int i = 0; i < mInputCount; i++) {
            VCITextView childView = new VCITextView(getContext(), backgroundModel, bottomLineModel, cursorModel);
            initTextView(childView);
            mLinearLayout.addView(childView, generateTextViewLayoutParams(i));
            mViews[i] = childView;
            if (i < mCodes.size()) {
                // setText also marks the box filled, so restored boxes get the filled background
                // and bottom-line colour.
                childView.setText(mCodes.get(i));
            }
        }
        // Before attach, onAttachedToWindow focuses the box.
        if (isAttachedToWindow()) {
            setFocusView();
        }
    }

    /**
     * Fills the parent so the invisible EditText covers every box.
     */
    @NonNull
    private LinearLayout.LayoutParams generateEditTextLayoutParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
    }

    @NonNull
    private FrameLayout.LayoutParams generateLinearLayoutParams() {
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Gives each inner gap half the spacing on each side, so two neighbours add up to the full
     * gap, and the outer edges get none. For example, a space of 20 gives box 0 a right margin of
     * 10 and box 1 a left margin of 10, so the gap is 20.
     */
    @NonNull
    private LinearLayout.LayoutParams generateTextViewLayoutParams(int index) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                mInputWidth,
                mInputHeight
        );

        // Integer division, so an odd space of 21 gives margins of 10 and a gap of 20.
        int margin = mInputSpace / 2;
        if (margin == 0) {
            margin = mInputAutoSpace / 2;
        }

        // Index 0 is checked first, so with a single box it takes the right margin and not the
        // last-box branch.
        if ((index == 0)) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = margin;
        } else if (index == mInputCount - 1) {
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = 0;
        } else{
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        }

        return layoutParams;
    }

    /**
     * Reading order matters: the height defaults to the width read just before it, and the focus
     * bottom-line colour defaults to the plain one.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.WUIVerifyCodeInputLayout, defStyleAttr, 0
        );

        mInputCount = ta.getInt(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_count,
                mInputCount
        );

        mInputSpace = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_space, 0
        );
        mInputWidth = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_width,
                context.getResources().getDimensionPixelSize(R.dimen.dp_40)
        );
        mInputHeight = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_height,
                mInputWidth
        );
        mTextColor = ta.getColor(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_text_color,
                0
        );
        // 0 is both the default and Color.TRANSPARENT, so an explicitly transparent
        // wui_vci_text_color also falls back to android:textColor.
        if (mTextColor == 0) {
            mTextColor = ta.getColor(
                    R.styleable.WUIVerifyCodeInputLayout_android_textColor,
                    WUIResHelper.getAttrColor(context, R.attr.wui_config_color_text_primary)
            );
        }
        mTextSize = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_text_size,
                0
        );
        // Likewise a text size of 0 falls back to android:textSize and then to dp_12.
        if (mTextSize == 0) {
            mTextSize = ta.getDimensionPixelSize(
                    R.styleable.WUIVerifyCodeInputLayout_android_textSize,
                    context.getResources().getDimensionPixelSize(R.dimen.dp_12)
            );
        }
        mInputBackground = ta.getDrawable(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_background
        );
        mInputFocusBackground = ta.getDrawable(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_focus_background
        );
        mInputBottomLineWidth = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_bottom_line_width, 0
        );
        mInputBottomLineColor = ta.getColor(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_bottom_line_color, 0
        );
        mInputFocusBottomLineColor = ta.getColor(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_focus_bottom_line_color,
                mInputBottomLineColor
        );
        // With the default colour of 0, the blinking cursor is drawn transparent and nothing is
        // visible.
        mCursorColor = ta.getColor(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_cursor_color,
                0
        );
        mCursorWidth = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_cursor_width, 0
        );
        mCursorHeight = ta.getDimensionPixelSize(
                R.styleable.WUIVerifyCodeInputLayout_wui_vci_input_cursor_height, 0
        );

        // Every value is already copied into fields, so the array can be recycled before the views
        // are built.
        ta.recycle();

        initView();
    }

    private void initEditText(@NonNull VCIEditText editText) {
        // 设置EditText样式
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        setInputType(editText);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        // 监听输入
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the EditText fires this watcher again with empty text, and the length
                // check makes that nested call do nothing. Multi-character input such as a paste
                // is split into one character per box.
                if ((s != null) && (s.length() > 0)) {
                    mEditText.setText(null);
                    WUIVerifyCodeInputLayout.this.setCodes(s.toString());
                }
            }
        });

        // 键盘删除按键
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN removes one character per press. With no codes the event
            // is not consumed, so default handling continues.
            if ((keyCode == KeyEvent.KEYCODE_DEL)
                    && (event.getAction() == KeyEvent.ACTION_DOWN)
                    && (mCodes.size() > 0)) {
                mCodes.remove(mCodes.size() - 1);
                showCodes();
                return true;
            }
            return false;
        });

        editText.setOnLongClickListener(v -> false);
    }

    private void initLinearLayout(@NonNull LinearLayout linearLayout) {
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Masking is set for types 1 and 3 and cleared otherwise, so calling this again after a type
     * change also removes the mask. Zero padding keeps the text centred within the box's exact
     * size.
     */
    private void initTextView(@NonNull VCITextView textView) {
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTransformationMethod((mInputType == 1 || mInputType == 3)
                ? new AsteriskPasswordTransformationMethod() : null);
        // 清除内边距
        textView.setPadding(0, 0, 0, 0);
    }

    /**
     * removeAllViews lets a repeated call rebuild without duplicating children. The box row must
     * exist before addTextViews runs.
     */
    private void initView() {
        removeAllViews();

        // 创建子linearLayout, 用于添加各个inputView
        mLinearLayout = new WUILinearLayout(getContext());
        initLinearLayout(mLinearLayout);
        addView(mLinearLayout, generateLinearLayoutParams());

        addTextViews();

        // 创建EditText获取输入及输入回退
        mEditText = new VCIEditText(getContext());
        initEditText(mEditText);
        addView(mEditText, generateEditTextLayoutParams());
    }

    /**
     * Runs after every change, including deletes and clearCode. It calls onComplete only when
     * every box is filled and onInput for any other count.
     */
    private void invokeCallback() {
        if (mOnCodeInputListener != null) {
            if (mCodes.size() == mInputCount) {
                mOnCodeInputListener.onComplete(getCode());
            } else {
                mOnCodeInputListener.onInput();
            }
        }
    }

    /**
     * Characters past the free boxes are dropped. For example, with 4 boxes and codes "1","2", the
     * input "345" adds "3" and "4" and drops "5".
     */
    private void setCodes(@Nullable String codes) {
        if (TextUtils.isEmpty(codes)) {
            return;
        }

        for (int i = 0; i < codes.length(); i++) {
            if (mCodes.size() < mInputCount) {
                mCodes.add(String.valueOf(codes.charAt(i)));
            }
        }

        showCodes();
    }

    /**
     * The box at index mCodes.size() gets focus and all others lose it. With 2 codes box 2 is
     * focused; when all boxes are full none is, so no cursor blinks.
     */
    private void setFocusView() {
        for (int i = 0; i < mInputCount; i++) {
            mViews[i].setFocus(i == mCodes.size());
        }
    }

    /**
     * Any value other than 1, 2 or 3 uses the plain numeric keyboard.
     */
    private void setInputType(@NonNull TextView textView) {
        switch (mInputType) {
            case 1:
                textView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                textView.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                break;
            case 2:
                textView.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case 3:
                textView.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                textView.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                break;
            default:
                textView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Updates text, then focus, then notifies, so a listener sees the boxes already matching
     * mCodes.
     */
    private void showCodes() {
        for (int i = 0; i < mInputCount; i++) {
            TextView textView = mViews[i];
            if (mCodes.size() > i) {
                textView.setText(mCodes.get(i));
            } else {
                textView.setText("");
            }
        }

        setFocusView();
        invokeCallback();
    }

    /**
     * Reapplies layout params so a new automatic spacing takes effect without rebuilding the
     * boxes.
     */
    private void updateTextViewsMargin() {
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setLayoutParams(generateTextViewLayoutParams(i));
        }
    }

    @Override
    public void clearCode() {
        // With a nonzero box count this reports through onInput, because 0 entries is not a full
        // code.
        mCodes.clear();
        showCodes();
    }

    /**
     * Returns a partial code, or an empty string, when not every box is filled.
     */
    @Override
    public @NonNull String getCode() {
        StringBuilder builder = new StringBuilder();
        for (String input : mCodes) {
            builder.append(input);
        }
        return builder.toString();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After 200 ms this shows the soft keyboard for the EditText and moves focus to the first
        // empty box.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                WUIKeyboardUtils.showSoftInput(mEditText);
                setFocusView();
            }
        }, 200);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, w = 400 with four boxes of 40 gives diffWidth 240 and an automatic space of
        // 80. The margins are then 40 per side, and 4*40 + 3*80 fills the 400 exactly.
        int diffWidth = w - mInputWidth * mInputCount;
        // 只有一个输入框时没有间距
        mInputAutoSpace = mInputCount > 1 ? diffWidth / (mInputCount - 1) : 0;

        updateTextViewsMargin();
    }

    @Override
    public void setInputBackground(@Nullable Drawable inputBackground) {
        // Each style setter works the same way: it stores the value and rebuilds every box, and
        // the entered codes are kept.
        mInputBackground = inputBackground;
        addTextViews();
    }

    @Override
    public void setInputBottomLineColor(@ColorInt int inputBottomLineColor) {
        mInputBottomLineColor = inputBottomLineColor;
        addTextViews();
    }

    @Override
    public void setInputCount(int count) {
        mInputCount = count;
        // Trims codes that no longer fit before the rebuild, so mCodes.size() stays at or below
        // the count; no callback is fired.
        if (mCodes.size() > count) {
            mCodes.subList(count, mCodes.size()).clear();
        }
        addTextViews();
    }

    @Override
    public void setInputCursorColor(@ColorInt int cursorColor) {
        mCursorColor = cursorColor;
        addTextViews();
    }

    @Override
    public void setInputCursorHeight(@Px int cursorHeight) {
        mCursorHeight = cursorHeight;
        addTextViews();
    }

    @Override
    public void setInputCursorWidth(@Px int cursorWidth) {
        mCursorWidth = cursorWidth;
        addTextViews();
    }

    @Override
    public void setInputFocusBackground(@Nullable Drawable inputFocusBackground) {
        mInputFocusBackground = inputFocusBackground;
        addTextViews();
    }

    @Override
    public void setInputFocusBottomLineColor(@ColorInt int inputFocusBottomLineColor) {
        mInputFocusBottomLineColor = inputFocusBottomLineColor;
        addTextViews();
    }

    /**
     * The EditText's keyboard and the boxes' masking change; the boxes are not rebuilt.
     */
    @Override
    public void setInputType(int inputType) {
        mInputType = inputType;
        setInputType(mEditText);
        // initTextView reapplies the colour, size and masking to each existing box.
        for (VCITextView view : mViews) {
            initTextView(view);
        }
    }

    @Override
    public void setInputWidth(@Px int width) {
        mInputWidth = width;
        addTextViews();
    }

    /**
     * Passing null stops all callbacks.
     */
    public void setOnCodeInputListener(@Nullable OnCodeInputListener listener) {
        mOnCodeInputListener = listener;
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        mTextColor = color;
        addTextViews();
    }

    @Override
    public void setTextSize(@Px int size) {
        mTextSize = size;
        addTextViews();
    }

    /**
     * onComplete receives the joined code once mCodes reaches the box count; onInput covers every
     * other change.
     */
    public interface OnCodeInputListener {
        void onComplete(@NonNull String code);
        void onInput();
    }

    @SuppressLint("AppCompatCustomView")
    public static class VCIEditText extends EditText {
        public VCIEditText(@NonNull Context context) {
            super(context);
        }
    }

    /**
     * Carries the style values into each VCITextView constructor, which copies them into its own
     * fields.
     */
    public static class VCIBackgroundModel {
        public Drawable mInputBackground;
        public Drawable mInputFocusBackground;


        public VCIBackgroundModel(Drawable mInputBackground, Drawable mInputFocusBackground) {
            this.mInputBackground = mInputBackground;
            this.mInputFocusBackground = mInputFocusBackground;
        }
    }

    public static class VCIBottomLineModel {

        public int mInputBottomLineWidth;
        public int mInputBottomLineColor;
        public int mInputFocusBottomLineColor;

        public VCIBottomLineModel(
                int mInputBottomLineWidth,
                int mInputBottomLineColor,
                int mInputFocusBottomLineColor
        ) {
            this.mInputBottomLineWidth = mInputBottomLineWidth;
            this.mInputBottomLineColor = mInputBottomLineColor;
            this.mInputFocusBottomLineColor = mInputFocusBottomLineColor;
        }
    }

    public static class VCICursorModel {
        public int mCursorWidth;
        public int mCursorHeight;
        public int mCursorColor;


        /**
         * The parameter order is colour, width, height, which differs from the field order;
         * addTextViews passes them in this order.
         */
        public VCICursorModel(int mCursorColor, int mCursorWidth, int mCursorHeight) {
            this.mCursorWidth = mCursorWidth;
            this.mCursorColor = mCursorColor;
            this.mCursorHeight = mCursorHeight;
        }
    }

    @SuppressLint("AppCompatCustomView")
    public static class VCITextView extends TextView {

        public boolean mFilled;
        public boolean mFocus;

        public @NonNull Paint mBottomLinePaint;
        public @NonNull Paint mCursorPaint;

        public Drawable mInputBackground;
        public Drawable mInputFocusBackground;
        public int mInputBottomLineWidth;
        public int mInputBottomLineColor;
        public int mInputFocusBottomLineColor;

        public int mCursorWidth;
        public int mCursorHeight;
        public int mCursorColor;
        /**
         * Toggled by mCursorRunnable between transparent and mCursorColor to make the cursor
         * blink.
         */
        public int mCurrentCursorColor = Color.TRANSPARENT;

        /**
         * Handler() binds to the looper of the thread that constructs the box.
         */
        public @NonNull Handler mHandler = new Handler();
        /**
         * Flips the cursor colour and reposts itself every 500 ms until updateCursor or
         * onDetachedFromWindow removes it.
         */
        public Runnable mCursorRunnable = new Runnable() {
            @Override
            public void run() {
                if (mCurrentCursorColor == Color.TRANSPARENT) {
                    mCurrentCursorColor = mCursorColor;
                } else {
                    mCurrentCursorColor = Color.TRANSPARENT;
                }

                invalidate();
                mHandler.postDelayed(this, 500);
            }
        };

        public VCITextView(
                @NonNull Context context,
                @NonNull VCIBackgroundModel backgroundModel,
                @NonNull VCIBottomLineModel bottomLineModel,
                @NonNull VCICursorModel cursorModel
        ) {
            super(context);

            mInputBackground = backgroundModel.mInputBackground;
            mInputFocusBackground = backgroundModel.mInputFocusBackground;

            mInputBottomLineColor = bottomLineModel.mInputBottomLineColor;
            mInputBottomLineWidth = bottomLineModel.mInputBottomLineWidth;
            mInputFocusBottomLineColor = bottomLineModel.mInputFocusBottomLineColor;

            mCursorColor = cursorModel.mCursorColor;
            mCursorWidth = cursorModel.mCursorWidth;
            mCursorHeight = cursorModel.mCursorHeight;

            init();
        }

        /**
         * Stroke widths are fixed here, so changing them needs a new box.
         */
        private void init() {
            mBottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBottomLinePaint.setStyle(Paint.Style.STROKE);
            mBottomLinePaint.setStrokeWidth(mInputBottomLineWidth);

            mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mCursorPaint.setStyle(Paint.Style.STROKE);
            mCursorPaint.setStrokeWidth(mCursorWidth);

            mCurrentCursorColor = Color.TRANSPARENT;

            setBackground(mInputBackground);
        }

        /**
         * For example, an empty unfocused box shows mInputBackground, and a box that is focused or
         * filled shows mInputFocusBackground.
         */
        private void updateBackground() {
            if (!mFocus && !mFilled) {
                setBackground(mInputBackground);
            } else {
                setBackground(mInputFocusBackground);
            }
        }

        private void updateCursor() {
            // Drops any pending blink so each box runs at most one loop. Resetting to transparent
            // makes the first run show the cursor straight away.
            mHandler.removeCallbacksAndMessages(null);

            mCurrentCursorColor = Color.TRANSPARENT;
            if (mFocus) {
                mHandler.post(mCursorRunnable);
            } else {
                invalidate();
            }
        }

        public boolean isFilled() {
            return mFilled;
        }

        public boolean isFocus() {
            return mFocus;
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Stops the blink loop when old boxes are removed by addTextViews; without this the
            // runnable would keep reposting.
            mHandler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // 绘制底部线条
            if (isFilled()) {
                mBottomLinePaint.setColor(mInputFocusBottomLineColor);
            } else {
                mBottomLinePaint.setColor(mInputBottomLineColor);
            }
            // Drawn at the bottom edge. A stroke is centred on its path, so half of the line's
            // width falls below the view's bounds.
            canvas.drawLine(
                    0,
                    getMeasuredHeight(),
                    getMeasuredWidth(),
                    getMeasuredHeight(),
                    mBottomLinePaint
            );

            // 绘制光标
            int cursorLineX  = (getMeasuredWidth() / 2 - mCursorWidth / 2);
            int cursorLineY1 = (getMeasuredHeight() / 2 - mCursorHeight / 2);
            int cursorLineY2 = (getMeasuredHeight() / 2 + mCursorHeight / 2);
            mCursorPaint.setColor(mCurrentCursorColor);
            canvas.drawLine(
                    cursorLineX,
                    cursorLineY1,
                    cursorLineX,
                    cursorLineY2,
                    mCursorPaint
            );
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // Updates the filled state before the text so the background matches it.
            // setText(CharSequence) routes through this overload too.
            setFilled(!TextUtils.isEmpty(text));
            super.setText(text, type);
        }

        public void setFilled(boolean filled) {
            mFilled = filled;
            updateBackground();
            invalidate();
        }

        /**
         * Sets the layout's own focus mark, then refreshes the background and starts or stops the
         * blink.
         */
        public void setFocus(boolean focus) {
            mFocus = focus;
            updateBackground();
            updateCursor();
            invalidate();
        }

    }

}
