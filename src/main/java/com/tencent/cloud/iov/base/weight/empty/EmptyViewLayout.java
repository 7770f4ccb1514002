/*
 * A LinearLayout that inflates a message, an image and a note view and fills them from an
 * EmptyType, from XML attributes or from direct setter calls. XML setup applies the type first and
 * then lets explicit message, note, colour and image attributes override it. A process-wide
 * light-skin flag, set through the static isLightSkin, changes which image setEmptyType uses for
 * the page-missing case.
 */
package com.tencent.cloud.iov.base.weight.empty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.cloud.iov.base.R;

public class EmptyViewLayout extends LinearLayout {
    TextView mTvEmptyViewMsg;
    ImageView mIvEmptyView;
    TextView mTvEmptyViewNote;
    /**
     * Because this is static, it applies to every instance, but only to setEmptyType calls made
     * after it is set.
     */
    private static boolean mIsLightSkin = false;

    public EmptyViewLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EmptyViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with attach set to true makes this layout the parent, so the lookups below
        // search its new children. Every constructor funnels here before any setter can run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this, true);
        mTvEmptyViewMsg = view.findViewById(R.id.tv_empty_view_msg);
        mIvEmptyView = view.findViewById(R.id.iv_empty_view);
        mTvEmptyViewNote = view.findViewById(R.id.tv_empty_view_msg_notes);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyViewLayout);
            // With no emptyType attribute, the default 0 selects MISSING. Values outside 0 to 4
            // keep the inflated layout's own text and image. NO_MSG, NO_COMMENT, NO_ONE_APPLY and
            // NO_OTA cannot be chosen from XML.
            int emptyType = typedArray.getInt(R.styleable.EmptyViewLayout_emptyType, 0);
            switch (emptyType) {
                case 0:
                    setEmptyType(EmptyType.MISSING);
                    break;
                case 1:
                    setEmptyType(EmptyType.NO_DATA);
                    break;
                case 2:
                    setEmptyType(EmptyType.NET_ERROR);
                    break;
                case 3:
                    setEmptyType(EmptyType.NO_HISTORY);
                    break;
                case 4:
                    setEmptyType(EmptyType.MAP_ERROR);
                    break;
                default:
                    break;
            }
            // These run after the type so an explicit attribute wins. An absent empty_msg gives
            // null and keeps the type's message, while an absent empty_note hides the note line
            // even if the type had one.
            setEmptyMsg(typedArray.getString(R.styleable.EmptyViewLayout_empty_msg));
            setEmptyNote(typedArray.getString(R.styleable.EmptyViewLayout_empty_note));

            int emptyMsgColor = typedArray.getColor(R.styleable.EmptyViewLayout_empty_msg_color, Color.parseColor("#727272"));
            mTvEmptyViewMsg.setTextColor(emptyMsgColor);
            int emptyNoteColor = typedArray.getColor(R.styleable.EmptyViewLayout_empty_note_color, Color.parseColor("#999999"));
            mTvEmptyViewNote.setTextColor(emptyNoteColor);

            // A result of -1 means the attribute is absent, and then the type's image stays.
            int emptyImgResourceId = typedArray.getResourceId(R.styleable.EmptyViewLayout_empty_img, -1);
            if (emptyImgResourceId != -1) {
                mIvEmptyView.setImageResource(emptyImgResourceId);
            }
            typedArray.recycle();
        }
    }

    public static void isLightSkin(boolean lightSkin) {
        mIsLightSkin = lightSkin;
    }

    public void setEmptyMsg(String msg) {
        // Null or empty text is ignored, leaving the current message.
        if (mTvEmptyViewMsg != null && !TextUtils.isEmpty(msg)) {
            mTvEmptyViewMsg.setText(msg);
        }
    }

    public void setEmptyNote(String note) {
        if (mTvEmptyViewNote != null) {
            if (!TextUtils.isEmpty(note)) {
                mTvEmptyViewNote.setVisibility(VISIBLE);
            } else {
                mTvEmptyViewNote.setVisibility(GONE);
            }
            mTvEmptyViewNote.setText(note);
        }
    }

    public void setEmptyType(EmptyType emptyType) {
        if (emptyType == null) {
            // A null type falls back to MISSING.
            emptyType = EmptyType.MISSING;
        }
        if (mIsLightSkin) {
            // With the light skin on, the image is rewritten on the shared enum constant itself.
            // MISSING then keeps the skin image for every later caller, even after the flag is
            // turned off.
            if (emptyType.getEmptyImageResId() == R.drawable.empty_img_page_miss) {
                emptyType.setEmptyImageResId(R.drawable.ic_skin_empty_img_page_miss);
            }
        }
        // getEmptyMsg returns a string resource id, so this uses the resource overload of setText.
        mTvEmptyViewMsg.setText(emptyType.getEmptyMsg());
        mIvEmptyView.setImageResource(emptyType.getEmptyImageResId());
        if (!TextUtils.isEmpty(emptyType.getEmptyNote())) {
            mTvEmptyViewNote.setVisibility(VISIBLE);
            mTvEmptyViewNote.setText(emptyType.getEmptyNote());
        } else {
            mTvEmptyViewNote.setVisibility(GONE);
        }
    }

    public void setEmptyView(int resId) {
        if (mIvEmptyView != null)
            mIvEmptyView.setImageResource(resId);
    }

}
