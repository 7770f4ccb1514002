/*
 * Bottom-sheet dialog for choosing how long a vehicle share lasts: 6 hours, today, 3 days or a
 * custom number of hours. A tap on an option calls switchValidity, which records validityIndex,
 * marks one option as selected, colours the options and shows the custom-hours row only for the
 * custom choice. customHours is kept in step with its EditText by the plus/minus buttons and by
 * CustomHoursTextWatcher, with isUpdatingHoursFromCode stopping the watcher from reacting to text
 * the code writes itself. Confirm turns the choice into hours through computeHours, passes them to
 * the listener and dismisses.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;

/**
 * 分享车辆时长选择（6H/今天/3天/自定义）。
 */
public class VehicleShareDialog extends AppCompatDialog {

    /**
     * Option indexes stored in validityIndex and mapped to hours by computeHours.
     */
    private static final int VALIDITY_6H = 0;
    private static final int VALIDITY_TODAY = 1;
    private static final int VALIDITY_3DAYS = 2;
    private static final int VALIDITY_CUSTOM = 3;
    /**
     * Lower bound for custom hours, applied by the buttons, the watcher, the sync step and
     * computeHours.
     */
    private static final int MIN_CUSTOM_HOURS = 1;

    public interface OnConfirmListener {
        void onConfirm(int validityHours);
    }

    private OnConfirmListener listener;

    private TextView tvShareVehiclePlate;
    private TextView tvValidity6h;
    private TextView tvValidityToday;
    private TextView tvValidity3days;
    private TextView tvValidityCustom;
    private View llCustomHours;
    private EditText etCustomHours;

    private int validityIndex = VALIDITY_6H;
    private int customHours = MIN_CUSTOM_HOURS;
    /**
     * True only while setCustomHoursToEditText writes the field, so the watcher skips its own
     * writes.
     */
    private boolean isUpdatingHoursFromCode;

    public VehicleShareDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and set as content; the window is then pinned to the bottom at
        // full width.
        View root = inflater.inflate(R.layout.layout_vehicle_share_dialog, null);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        tvValidity6h = root.findViewById(R.id.tv_validity_6h);
        tvValidityToday = root.findViewById(R.id.tv_validity_today);
        tvValidity3days = root.findViewById(R.id.tv_validity_3days);
        tvValidityCustom = root.findViewById(R.id.tv_validity_custom);
        llCustomHours = root.findViewById(R.id.ll_custom_hours);
        TextView btnHourDecrease = root.findViewById(R.id.btn_hour_decrease);
        TextView btnHourIncrease = root.findViewById(R.id.btn_hour_increase);
        etCustomHours = root.findViewById(R.id.et_custom_hours);
        tvShareVehiclePlate = root.findViewById(R.id.tv_share_vehicle_plate);
        TextView btnCancel = root.findViewById(R.id.btn_cancel);
        TextView btnConfirm = root.findViewById(R.id.btn_confirm);

        tvValidity6h.setOnClickListener(v -> switchValidity(VALIDITY_6H));
        tvValidityToday.setOnClickListener(v -> switchValidity(VALIDITY_TODAY));
        tvValidity3days.setOnClickListener(v -> switchValidity(VALIDITY_3DAYS));
        tvValidityCustom.setOnClickListener(v -> switchValidity(VALIDITY_CUSTOM));

        btnHourDecrease.setOnClickListener(v -> decreaseCustomHours());
        btnHourIncrease.setOnClickListener(v -> increaseCustomHours());
        etCustomHours.addTextChangedListener(new CustomHoursTextWatcher());

        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> onConfirm());

        // Sets the initial state: 6 hours selected and the custom row hidden.
        switchValidity(VALIDITY_6H);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained after construction. A null plate shows as empty text.
     */
    public VehicleShareDialog setPlate(String plate) {
        if (tvShareVehiclePlate != null) {
            tvShareVehiclePlate.setText(plate == null ? "" : plate);
        }
        return this;
    }

    private void switchValidity(int index) {
        validityIndex = index;
        tvValidity6h.setSelected(index == VALIDITY_6H);
        tvValidityToday.setSelected(index == VALIDITY_TODAY);
        tvValidity3days.setSelected(index == VALIDITY_3DAYS);
        tvValidityCustom.setSelected(index == VALIDITY_CUSTOM);
        // Must run after the setSelected calls, because the colours are read from each option's
        // selected state.
        applyValidityTextColor();

        llCustomHours.setVisibility(index == VALIDITY_CUSTOM ? View.VISIBLE : View.GONE);
        if (index == VALIDITY_CUSTOM) {
            // Reads the field first, then writes the value back. Leftover text such as "0" or an
            // empty field is normalised to the bound value before the row is shown.
            syncCustomHoursFromEditText();
            setCustomHoursToEditText();
        }
    }

    private void applyValidityTextColor() {
        int selectedColor = ResourcesUtils.getColor(R.color.white);
        int normalColor = ResourcesUtils.getColor(R.color.app_text_hint_333);
        tvValidity6h.setTextColor(tvValidity6h.isSelected() ? selectedColor : normalColor);
        tvValidityToday.setTextColor(tvValidityToday.isSelected() ? selectedColor : normalColor);
        tvValidity3days.setTextColor(tvValidity3days.isSelected() ? selectedColor : normalColor);
        tvValidityCustom.setTextColor(tvValidityCustom.isSelected() ? selectedColor : normalColor);
    }

    private void onConfirm() {
        if (listener != null) {
            listener.onConfirm(computeHours());
        }
        // Dismisses whether or not a listener is set; cancel dismisses without calling the
        // listener.
        dismiss();
    }

    private int computeHours() {
        switch (validityIndex) {
            case VALIDITY_TODAY:
                return 24;
            case VALIDITY_3DAYS:
                return 72;
            case VALIDITY_CUSTOM:
                // Example: custom selected with customHours 5 returns 5. The max keeps the result
                // at 1 or more in case customHours was never raised.
                return Math.max(MIN_CUSTOM_HOURS, customHours);
            case VALIDITY_6H:
            default:
                return 6;
        }
    }

    private void decreaseCustomHours() {
        // At 1 the decrease is ignored, so the value never drops below the minimum. Only the lower
        // bound is checked in these buttons.
        if (customHours <= MIN_CUSTOM_HOURS) {
            return;
        }
        customHours--;
        setCustomHoursToEditText();
    }

    private void increaseCustomHours() {
        customHours++;
        setCustomHoursToEditText();
    }

    private void setCustomHoursToEditText() {
        isUpdatingHoursFromCode = true;
        etCustomHours.setText(String.valueOf(customHours));
        // Moves the cursor to the end of the written number.
        etCustomHours.setSelection(etCustomHours.getText().length());
        isUpdatingHoursFromCode = false;
    }

    private void syncCustomHoursFromEditText() {
        String text = etCustomHours.getText().toString();
        // An empty field keeps the current customHours rather than resetting it.
        if (text.isEmpty()) {
            return;
        }
        try {
            // Text that does not parse, e.g. a number too large for an int, falls to the catch and
            // becomes 1.
            customHours = Math.max(MIN_CUSTOM_HOURS, Integer.parseInt(text));
        } catch (NumberFormatException ignored) {
            customHours = MIN_CUSTOM_HOURS;
        }
    }

    public class CustomHoursTextWatcher implements TextWatcher {
        private CustomHoursTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isUpdatingHoursFromCode) {
                return;
            }
            String text = s.toString();
            // Clearing the field sets the value to 1 but leaves the field empty, so the user can
            // type a new number; confirming then gives 1.
            if (text.isEmpty()) {
                customHours = MIN_CUSTOM_HOURS;
                return;
            }
            try {
                int value = Integer.parseInt(text);
                // Example: typing "0" resets the value to 1 and rewrites the field to "1". The
                // guard flag keeps that rewrite from running this watcher again.
                if (value < MIN_CUSTOM_HOURS) {
                    customHours = MIN_CUSTOM_HOURS;
                    setCustomHoursToEditText();
                    return;
                }
                customHours = value;
            } catch (NumberFormatException ignored) {
                customHours = MIN_CUSTOM_HOURS;
                setCustomHoursToEditText();
            }
        }
    }
}
