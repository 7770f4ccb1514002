/*
 * Builds a compound text field from an inflated layout of spacers, a left icon, the inner edit
 * text and a clear icon, and draws a bottom line and a "count/max" label over those children. init
 * reads XML attributes into the m-fields, sizes spacers and icons, then pushes the text settings
 * into the edit text through setInputText. Most text setters store a value and re-run
 * setInputText, so the fields decide what the edit text shows; the typeface setters instead go
 * straight to the edit text. A text watcher keeps mCurrentTextCount and the clear icon's
 * visibility in step with the content and requests a redraw.
 */
package com.dortatra.android.wui.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IBackgroundView;
import com.dortatra.android.wui.common.handler.WUIBackgroundHandler;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;

import java.lang.reflect.Field;

/**
 * Border, radius and disabled-color calls are passed to mBackgroundDrawableHandler.
 */
@SuppressLint("AppCompatCustomView")
public class WUIInputLayout extends WUILinearLayout implements IBackgroundView, IInputLayout {

    /**
     * Codes read from android:ellipsize; setInputText maps 1 to 3 to TruncateAt values, and any
     * other code leaves mEllipsize as it is.
     */
    public static final int ELLIPSIZE_NOT_SET = -1;

    public static final int ELLIPSIZE_START = 1;

    public static final int ELLIPSIZE_MIDDLE = 2;

    public static final int ELLIPSIZE_END = 3;

    /**
     * Codes read from android:typeface; setTypefaceFromAttrs maps 1 to 3 to platform families and
     * any other code, including DEFAULT_TYPEFACE, to a null typeface.
     */
    public static final int SANS = 1;

    public static final int SERIF = 2;

    public static final int MONOSPACE = 3;

    public static final int DEFAULT_TYPEFACE = -1;

    /**
     * The setters that use it skip the call while it is null, which is the case until init creates
     * it.
     */
    public IBackgroundView mBackgroundDrawableHandler;

    /**
     * Holds the real text; every stored text setting is pushed into it.
     */
    public WUIInterEditText mInterEditText;

    public int mLeftIconLeftMargin;

    public Drawable mLeftIcon;

    public int mLeftIconSize;

    /**
     * Both text margins come from one attribute, so mTextRightMargin equals mTextLeftMargin.
     */
    public int mTextLeftMargin;

    public int mTextRightMargin;

    /**
     * Set only from XML or setText; typing doesn't update it, which is why getText reads the edit
     * text.
     */
    public CharSequence mText;

    /**
     * Pixels, defaulting to the dp_12 dimension resource.
     */
    public int mTextSize;

    public CharSequence mHint;

    public int mTextColor;

    public int mHintColor;

    public int mInputType;

    /**
     * 0 means unset; setInputText applies it a second time only when positive.
     */
    public int mLines;

    public int mMinLines;

    /**
     * Defaults to Integer.MAX_VALUE, leaving the line count unlimited.
     */
    public int mMaxLines;

    /**
     * -1 means no length filter; it is also the fallback for mMaxTextCount.
     */
    public int mMaxLength;

    /**
     * XML ellipsize code, ELLIPSIZE_NOT_SET when absent; setEllipsize resets it to ELLIPSIZE_NOT_SET.
     */
    public int mEllipsizeInt = ELLIPSIZE_NOT_SET;

    /**
     * Null leaves the key listener that the input type set up.
     */
    public CharSequence mDigits;

    /**
     * Null disables the clear icon; init replaces it with a scaled bitmap when mClearIconSize is
     * non-zero.
     */
    public Drawable mClearIcon;

    public int mClearIconSize;

    public int mClearIconRightMargin;

    public int mBottomLineColor;

    public int mBottomLineWidth;

    public boolean mShowBottomLine;

    /**
     * Draws the bottom line with mBottomLineWidth and mBottomLineColor.
     */
    public Paint mPaint;

    public boolean mShowTextCount;

    /**
     * A negative value hides the count label even when mShowTextCount is true.
     */
    public int mMaxTextCount;

    /**
     * Configured in init from mTextSize and mHintColor.
     */
    public Paint mTextPaint;

    /**
     * Reused on each draw to measure the count label.
     */
    public Rect mTextBounds;

    public boolean mSingleLine;

    /**
     * Null means no ellipsize is pushed to the edit text.
     */
    public TextUtils.TruncateAt mEllipsize;

    /**
     * Kept equal to the edit text's length by the text watcher.
     */
    public int mCurrentTextCount = 0;

    public Space mSpaceLeftIconLeft;

    public ImageView mLeftIconView;

    public Space mSpaceTextLeft;

    public Space mSpaceTextRight;

    public ImageView mClearIconView;

    public Space mSpaceClearIconRight;

    public WUIInputLayout(Context context) {
        // With null attrs only the default style attribute and the theme supply values.
        this(context, null);
    }

    public WUIInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.WUIInputLayoutDefaultStyle);
    }

    public WUIInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children must exist before init, which reads their layout params and configures
        // them.
        LayoutInflater.from(context).inflate(R.layout.wui_input_layout, this);
        mSpaceLeftIconLeft = findViewById(R.id.sp_left_icon_left);
        mLeftIconView = findViewById(R.id.iv_left_icon);
        mSpaceTextLeft = findViewById(R.id.sp_text_left);
        mInterEditText = findViewById(R.id.et_content);
        mSpaceTextRight = findViewById(R.id.sp_text_right);
        mClearIconView = findViewById(R.id.iv_clear_icon);
        mSpaceClearIconRight = findViewById(R.id.sp_clear_icon_right);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs after every edit, including setText calls and the clear button. When a clear icon is
     * configured it is shown for non-empty text and hidden for empty text, then the length is
     * stored and a redraw is requested.
     */
    private void addTextWatcher() {
        mInterEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mClearIcon != null) {
                    if (s.length() > 0) {
                        showClearIconView();
                    } else {
                        hideClearIconView();
                    }
                }
                mCurrentTextCount = s.length();
                // The count label is drawn in dispatchDraw rather than by a child view, so it
                // needs an explicit redraw.
                invalidate();
            }
        });
    }

    private void hideClearIconView() {
        // INVISIBLE keeps the icon's space in layout, so the text area doesn't change width as the
        // icon appears and disappears.
        mClearIconView.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("CustomViewStyleable")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Created before the attributes are read, so it applies its own background attributes from
        // the same style.
        mBackgroundDrawableHandler = new WUIBackgroundHandler(this, attrs, defStyleAttr, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WUIInputLayout, defStyleAttr, 0);
        mLeftIconLeftMargin = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_wui_input_left_icon_left_margin, 0);
        mLeftIcon = typedArray.getDrawable(R.styleable.WUIInputLayout_wui_input_left_icon);
        mLeftIconSize = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_wui_input_left_icon_size, 0);
        mTextLeftMargin = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_wui_input_text_horizontal_margin, 0);
        mTextRightMargin = mTextLeftMargin;
        // Falls back to the dp_12 dimension when no android:textSize is given.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_android_textSize, context.getResources().getDimensionPixelSize(R.dimen.dp_12));
        // The wui_input_ attribute wins, and the android: one is read only when it is absent.
        mText = typedArray.getText(R.styleable.WUIInputLayout_wui_input_text);
        if (mText == null) {
            mText = typedArray.getText(R.styleable.WUIInputLayout_android_text);
        }
        mHint = typedArray.getText(R.styleable.WUIInputLayout_wui_input_hint);
        if (mHint == null) {
            mHint = typedArray.getText(R.styleable.WUIInputLayout_android_hint);
        }
        // A color of 0 counts as unset. For example, a transparent wui_input_text_color
        // (0x00000000) falls through to android:textColor or the theme's primary text color.
        mTextColor = typedArray.getColor(R.styleable.WUIInputLayout_wui_input_text_color, 0);
        if (mTextColor == 0) {
            mTextColor = typedArray.getColor(R.styleable.WUIInputLayout_android_textColor, WUIResHelper.getAttrColor(context, R.attr.wui_config_color_text_primary));
        }
        mHintColor = typedArray.getColor(R.styleable.WUIInputLayout_wui_input_hint_color, 0);
        if (mHintColor == 0) {
            mHintColor = typedArray.getColor(R.styleable.WUIInputLayout_android_textColorHint, WUIResHelper.getAttrColor(context, R.attr.wui_config_color_hint));
        }
        mInputType = typedArray.getInt(R.styleable.WUIInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT);
        mSingleLine = typedArray.getBoolean(R.styleable.WUIInputLayout_android_singleLine, false);
        mLines = typedArray.getInt(R.styleable.WUIInputLayout_android_lines, 0);
        mMinLines = typedArray.getInt(R.styleable.WUIInputLayout_android_minLines, 0);
        mMaxLines = typedArray.getInt(R.styleable.WUIInputLayout_android_maxLines, Integer.MAX_VALUE);
        mMaxLength = typedArray.getInt(R.styleable.WUIInputLayout_android_maxLength, -1);
        mEllipsizeInt = typedArray.getInt(R.styleable.WUIInputLayout_android_ellipsize, ELLIPSIZE_NOT_SET);
        mDigits = typedArray.getText(R.styleable.WUIInputLayout_android_digits);
        mClearIcon = typedArray.getDrawable(R.styleable.WUIInputLayout_wui_input_clear_icon);
        mClearIconSize = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_wui_input_clear_icon_size, 0);
        mClearIconRightMargin = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_wui_input_clear_icon_right_margin, 0);
        mBottomLineColor = typedArray.getColor(R.styleable.WUIInputLayout_wui_input_bottom_line_color, 0);
        mBottomLineWidth = typedArray.getDimensionPixelSize(R.styleable.WUIInputLayout_wui_input_bottom_line_width, 0);
        mShowBottomLine = typedArray.getBoolean(R.styleable.WUIInputLayout_wui_input_show_bottom_line, false);
        // -1 when the attribute is absent or is not a resource reference; getFont then throws and
        // the exception is swallowed, leaving tf null.
        int familyIndex = typedArray.getResourceId(R.styleable.WUIInputLayout_android_fontFamily, -1);
        Typeface tf = null;
        try {
            tf = ResourcesCompat.getFont(context, familyIndex);
        } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {}
        String familyName = null;
        // When no font resource resolved, the attribute is read as a family name string such as
        // "sans-serif-medium".
        if (tf == null) {
            familyName = typedArray.getString(R.styleable.WUIInputLayout_android_fontFamily);
        }
        int typefaceIndex = typedArray.getInt(R.styleable.WUIInputLayout_android_typeface, DEFAULT_TYPEFACE);
        int styleIndex = typedArray.getInt(R.styleable.WUIInputLayout_android_textStyle, Typeface.NORMAL);
        setTypefaceFromAttrs(tf, familyName, typefaceIndex, styleIndex);
        mShowTextCount = typedArray.getBoolean(R.styleable.WUIInputLayout_wui_input_show_text_count, false);
        // When no max count is set, the length limit is used instead; with maxLength 20 the label
        // reads "n/20", and with neither set it stays hidden.
        mMaxTextCount = typedArray.getInt(R.styleable.WUIInputLayout_wui_input_max_text_count, -1);
        if (mMaxTextCount == -1) {
            mMaxTextCount = mMaxLength;
        }
        // Recycled only after the last attribute read.
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mBottomLineWidth);
        mPaint.setColor(mBottomLineColor);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mHintColor);
        mTextBounds = new Rect();
        setSpaceLeftIconLeft();
        setLeftIconView();
        setSpaceTextLeft();
        // The text is placed before setInputText applies the settings and before the watcher
        // exists.
        mInterEditText.setText(mText);
        setInputText();
        setSpaceTextRight();
        setClearIconView();
        setSpaceClearIconRight();
        // Added after the initial text is set, so that text doesn't fire the watcher; the count
        // and icon are therefore set by hand below.
        addTextWatcher();
        mCurrentTextCount = mInterEditText.length();
        if (mClearIcon != null && mCurrentTextCount > 0) {
            showClearIconView();
        }
        // Copies the layout's gravity to the edit text once; later setGravity calls do not forward
        // it.
        mInterEditText.setGravity(getGravity());
    }

    private void setClearIconView() {
        if (mClearIcon != null) {
            if (mClearIconSize != 0) {
                // A non-zero size turns the icon into a bitmap of that size.
                // Scaled to a square, ignoring aspect ratio: a 48×24 bitmap with size 20 becomes
                // 20×20.
                mClearIcon = new BitmapDrawable(getResources(), toScaledBitmap(mClearIcon, mClearIconSize));
            }
            mClearIconView.setImageDrawable(mClearIcon);
            // Starts hidden; the watcher or init shows it once the text is non-empty.
            mClearIconView.setVisibility(View.INVISIBLE);
            mClearIconView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing fires the watcher, which hides the icon and resets the count to 0.
                    mInterEditText.setText(null);
                }
            });
        } else {
            mClearIconView.setImageDrawable(null);
        }
    }

    /**
     * Every setter re-runs this whole method; only init and setText write mText into the edit
     * text.
     */
    private void setInputText() {
        // The size is in pixels, matching how mTextSize was read.
        mInterEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mInterEditText.setTextColor(mTextColor);
        mInterEditText.setHint(mHint);
        mInterEditText.setHintTextColor(mHintColor);
        mInterEditText.setInputType(mInputType);
        mInterEditText.setMaxLines(mMaxLines);
        mInterEditText.setLines(mLines);
        mInterEditText.setMinLines(mMinLines);
        mInterEditText.setSingleLine(mSingleLine);
        // setLines and setSingleLine reset TextView's line limits, so mMaxLines is applied again,
        // and a positive mLines after it.
        mInterEditText.setMaxLines(mMaxLines);
        if (mLines > 0) {
            mInterEditText.setLines(mLines);
        }
        // Until setEllipsize is called, an XML ellipsize code overwrites mEllipsize on every call.
        // Other codes leave mEllipsize as it was.
        switch (mEllipsizeInt) {
            case ELLIPSIZE_START:
                mEllipsize = TextUtils.TruncateAt.START;
                break;
            case ELLIPSIZE_MIDDLE:
                mEllipsize = TextUtils.TruncateAt.MIDDLE;
                break;
            case ELLIPSIZE_END:
                mEllipsize = TextUtils.TruncateAt.END;
                break;
        }
        // A null mEllipsize leaves the edit text's current setting in place.
        if (mEllipsize != null) {
            mInterEditText.setEllipsize(mEllipsize);
        }
        // Set after setInputType so this listener replaces the one the input type installed;
        // "0123456789-" accepts only digits and the hyphen.
        if (mDigits != null) {
            mInterEditText.setKeyListener(DigitsKeyListener.getInstance(mDigits.toString()));
        }
        // Replaces all of the edit text's filters. mMaxLength 0 admits no input, and a negative
        // value removes every filter.
        if (mMaxLength >= 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(mMaxLength)};
            mInterEditText.setFilters(filters);
        } else {
            mInterEditText.setFilters(new InputFilter[0]);
        }
    }

    private void setLeftIconView() {
        if (mLeftIcon != null) {
            // Same square scaling as the clear icon.
            if (mLeftIconSize != 0) {
                mLeftIcon = new BitmapDrawable(getResources(), toScaledBitmap(mLeftIcon, mLeftIconSize));
            }
            mLeftIconView.setImageDrawable(mLeftIcon);
        } else {
            mLeftIconView.setImageDrawable(null);
        }
    }

    private void setSpaceClearIconRight() {
        // The margin becomes the spacer's width in pixels; 0 collapses it.
        ViewGroup.LayoutParams layoutParams = mSpaceClearIconRight.getLayoutParams();
        layoutParams.width = mClearIconRightMargin;
        mSpaceClearIconRight.setLayoutParams(layoutParams);
    }

    private void setSpaceLeftIconLeft() {
        ViewGroup.LayoutParams layoutParams = mSpaceLeftIconLeft.getLayoutParams();
        layoutParams.width = mLeftIconLeftMargin;
        mSpaceLeftIconLeft.setLayoutParams(layoutParams);
    }

    private void setSpaceTextLeft() {
        ViewGroup.LayoutParams layoutParams = mSpaceTextLeft.getLayoutParams();
        layoutParams.width = mTextLeftMargin;
        mSpaceTextLeft.setLayoutParams(layoutParams);
    }

    private void setSpaceTextRight() {
        ViewGroup.LayoutParams layoutParams = mSpaceTextRight.getLayoutParams();
        layoutParams.width = mTextRightMargin;
        mSpaceTextRight.setLayoutParams(layoutParams);
    }

    /**
     * Precedence: a family name string, then a resolved font, then the typeface code. For example,
     * fontFamily "serif-monospace" given as a string is created with NORMAL, and the edit text
     * then applies the requested style.
     */
    private void setTypefaceFromAttrs(Typeface typeface, String familyName, int typefaceIndex, int style) {
        if (typeface == null && familyName != null) {
            Typeface normalTypeface = Typeface.create(familyName, Typeface.NORMAL);
            mInterEditText.setTypeface(normalTypeface, style);
        } else if (typeface != null) {
            mInterEditText.setTypeface(typeface, style);
        } else {
            switch (typefaceIndex) {
                case SANS:
                    mInterEditText.setTypeface(Typeface.SANS_SERIF, style);
                    break;
                case SERIF:
                    mInterEditText.setTypeface(Typeface.SERIF, style);
                    break;
                case MONOSPACE:
                    mInterEditText.setTypeface(Typeface.MONOSPACE, style);
                    break;
                default:
                    // A null typeface with a style lets the edit text apply that style to its
                    // default family.
                    mInterEditText.setTypeface(null, style);
                    break;
            }
        }
    }

    private void showClearIconView() {
        mClearIconView.setVisibility(View.VISIBLE);
    }

    /**
     * BitmapDrawables are rescaled with filtering; any other drawable is drawn onto a new
     * size×size ARGB_8888 bitmap. setBounds changes the passed drawable's bounds, but callers
     * replace it with the result.
     */
    private Bitmap toScaledBitmap(Drawable drawable, int size) {
        if (drawable instanceof BitmapDrawable) {
            return Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), size, size, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the line and label appear over them.
        super.dispatchDraw(canvas);
        if (mShowBottomLine) {
            // The stroke is centred on the bottom edge, so about half its width falls outside the
            // view; a width of 4 shows about 2 pixels.
            canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), mPaint);
        }
        if (mShowTextCount && mMaxTextCount >= 0) {
            // With 5 characters and a max of 20 this draws "5/20", right-aligned to the right
            // padding with its baseline on the bottom padding.
            String text = mCurrentTextCount + "/" + mMaxTextCount;
            mTextPaint.getTextBounds(text, 0, text.length(), mTextBounds);
            canvas.drawText(text, getMeasuredWidth() - getPaddingRight() - mTextBounds.width(), getMeasuredHeight() - getPaddingBottom(), mTextPaint);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getGravity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return super.getGravity();
        } else {
            // Older platforms have no public getter, so read the field directly
            try {
                Field gravityField = LinearLayout.class.getDeclaredField("mGravity");
                gravityField.setAccessible(true);
                return gravityField.getInt(this);
            } catch (Exception e) {
                e.printStackTrace();
                // init passes whatever this returns to the edit text.
                return -1;
            }
        }
    }

    /**
     * Changes made directly on the returned view bypass the m-fields, and the next setInputText
     * call overwrites the settings it manages.
     */
    public WUIInterEditText getInterEditText() {
        return mInterEditText;
    }

    @Override
    public CharSequence getText() {
        // Returns the live content, including what the user typed.
        return mInterEditText.getText();
    }

    @Override
    public void setBorderColor(int borderColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBorderColor(borderColor);
        }
    }

    @Override
    public void setBorderWidth(int borderWidth) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setBorderWidth(borderWidth);
        }
    }

    @Override
    public void setDigits(CharSequence digits) {
        mDigits = digits;
        setInputText();
    }

    @Override
    public void changeAlphaWhenDisabled(boolean changeAlphaWhenDisabled) {

    }

    @Override
    public void changeAlphaWhenPressed(boolean changeAlphaWhenPressed) {

    }

    @Override
    public void setCheckedBackgroundColor(int checkedBackgroundColor) {

    }

    @Override
    public void setCheckedBorderColor(int checkedBorderColor) {

    }

    @Override
    public void setDisabledAlpha(float disabledAlpha) {

    }

    @Override
    public void setDisabledBackgroundColor(int disabledBackgroundColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setDisabledBackgroundColor(disabledBackgroundColor);
        }
    }

    @Override
    public void setDisabledBorderColor(int disabledBorderColor) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setDisabledBorderColor(disabledBorderColor);
        }
    }

    @Override
    public void setDisabledTextColor(int disabledTextColor) {

    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        mEllipsize = ellipsize;
        // Without this reset, setInputText would overwrite the new value with the XML code.
        mEllipsizeInt = ELLIPSIZE_NOT_SET;
        setInputText();
    }

    @Override
    public void setGravity(int gravity) {
        // Only the layout's gravity changes; the edit text keeps the gravity copied in init.
        super.setGravity(gravity);
    }

    @Override
    public void setHint(CharSequence hint) {
        mHint = hint;
        setInputText();
    }

    @Override
    public void setHintColor(int hintColor) {
        mHintColor = hintColor;
        setInputText();
    }

    @Override
    public void setInputType(int inputType) {
        mInputType = inputType;
        setInputText();
    }

    @Override
    public void setLines(int lines) {
        mLines = lines;
        setInputText();
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        setInputText();
    }

    @Override
    public void setMinLines(int minLines) {
        mMinLines = minLines;
        setInputText();
    }

    @Override
    public void setPressedAlpha(float pressedAlpha) {

    }

    @Override
    public void setPressedBackgroundColor(int pressedBackgroundColor) {

    }

    @Override
    public void setPressedBackgroundMaskColor(int pressedBackgroundMaskColor) {

    }

    @Override
    public void setPressedBorderColor(int pressedBorderColor) {

    }

    @Override
    public void setRadius(int radius) {
        if (mBackgroundDrawableHandler != null) {
            mBackgroundDrawableHandler.setRadius(radius);
        }
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowWidth, float shadowAlpha) {

    }

    @Override
    public void setSingleLine() {
        mSingleLine = true;
        setInputText();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        mSingleLine = singleLine;
        setInputText();
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        // Not stored in a field, so setInputText leaves it untouched.
        mInterEditText.setTypeface(tf);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {
        mInterEditText.setTypeface(tf, style);
    }

    @Override
    public void setText(CharSequence text) {
        mText = text;
        // Written directly because setInputText doesn't push mText; the watcher then updates the
        // count and clear icon.
        mInterEditText.setText(mText);
        setInputText();
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        setInputText();
    }

    @Override
    public void setTextSize(int textSize) {
        // Taken as pixels; mTextPaint for the count label keeps the size it had in init.
        mTextSize = textSize;
        setInputText();
    }

    @Override
    public void setUseGradientBackground(int startColor, int endColor) {

    }

}
