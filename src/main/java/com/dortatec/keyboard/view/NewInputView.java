/*
 * Eight TextView cells are created once, and the eighth is shown only after
 * set8thVisibility(true), which getFieldCount reads back as 7 or 8. selectedIndex marks the cell
 * that input writes to. input, deleteLast, updateNumber and selectField move that index, and each
 * ends with highlight, which repaints every cell's colours. getNumber joins the text of the
 * visible cells.
 */
package com.dortatec.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import account.listener.FieldViewSelectedListener;

/**
 * The plate number input: one cell per plate character, 7 cells, or 8 for new-energy plates.
 * Tapping a cell selects it and tells the listeners, which show the keyboard.
 */
public class NewInputView extends LinearLayout {

    private static final int MAX_FIELDS = 8;

    private final TextView[] fields = new TextView[MAX_FIELDS];
    private final List<FieldViewSelectedListener> listeners = new ArrayList<>();
    /**
     * The setters keep this at most getFieldCount() - 1, so input can index fields with it
     * directly.
     */
    private int selectedIndex = 0;
    private int textColor = Color.BLACK;

    public NewInputView(Context context) {
        this(context, null);
    }

    public NewInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_FIELDS; i++) {
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setMinWidth(60);
            field.setMinHeight(80);
            final int index = i;
            field.setOnClickListener(v -> selectField(index));
            fields[i] = field;
            // Width 0 with weight 1 splits the row equally among the visible cells, and a GONE
            // cell takes no share.
            addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        set8thVisibility(false);
        highlight();
    }

    public void addOnFieldViewSelectedListener(FieldViewSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTextColor(int color) {
        textColor = color;
        highlight();
    }

    public void set8thVisibility(boolean visible) {
        fields[MAX_FIELDS - 1].setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            // Clearing the hidden cell means it starts empty if it is shown again.
            fields[MAX_FIELDS - 1].setText("");
            // Moves a selection off the hidden cell to the seventh cell.
            if (selectedIndex == MAX_FIELDS - 1) {
                selectedIndex = MAX_FIELDS - 2;
                highlight();
            }
        }
    }

    public int getFieldCount() {
        return fields[MAX_FIELDS - 1].getVisibility() == VISIBLE ? MAX_FIELDS : MAX_FIELDS - 1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getNumber() {
        StringBuilder number = new StringBuilder();
        // Only visible cells are read, and an empty cell adds nothing, so a gap in the middle
        // shortens the string.
        for (int i = 0; i < getFieldCount(); i++) {
            number.append(fields[i].getText());
        }
        return number.toString();
    }

    public boolean isCompleted() {
        // Compares total text length with the cell count, so it assumes one character per cell: 6
        // of 7 cells filled gives 6 != 7, which is false.
        return getNumber().length() == getFieldCount();
    }

    /**
     * Fills the cells from the start with the given number; cells past its end are cleared.
     */
    public void updateNumber(String number) {
        // A null number is treated as empty, which clears every cell.
        String value = number == null ? "" : number;
        for (int i = 0; i < MAX_FIELDS; i++) {
            // All 8 cells are written even when the eighth is hidden, and characters past the
            // eighth are dropped.
            fields[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        // Selects the first empty cell, or the last cell when the number fills them all. With 7
        // cells, "ABC12" gives min(5, 6) = 5, and a 7-character number gives min(7, 6) = 6.
        selectedIndex = Math.min(value.length(), getFieldCount() - 1);
        highlight();
    }

    /**
     * Puts the key into the selected cell and moves the selection on.
     */
    public void input(String key) {
        // Overwrites whatever the cell held. At the last cell the selection does not advance, so
        // further keys overwrite that cell.
        fields[selectedIndex].setText(key);
        if (selectedIndex < getFieldCount() - 1) {
            selectedIndex++;
        }
        highlight();
    }

    /**
     * Clears the last filled cell and selects it.
     */
    public void deleteLast() {
        int last = getFieldCount() - 1;
        // Walks back from the last visible cell past the empty ones: with cells 0-2 filled, last
        // ends at 2. If every cell is empty, last becomes -1 and nothing is cleared.
        while (last >= 0 && fields[last].getText().length() == 0) {
            last--;
        }
        if (last >= 0) {
            fields[last].setText("");
            selectedIndex = last;
        }
        highlight();
    }

    public void selectField(int index) {
        // An index past the visible cells is clamped to the last one, and the listeners get the
        // clamped index even if the selection did not change.
        selectedIndex = Math.min(index, getFieldCount() - 1);
        highlight();
        for (FieldViewSelectedListener listener : listeners) {
            listener.onFieldViewSelected(selectedIndex);
        }
    }

    private void highlight() {
        for (int i = 0; i < MAX_FIELDS; i++) {
            fields[i].setTextColor(textColor);
            fields[i].setBackgroundColor(i == selectedIndex ? 0xFFD6E4FF : 0xFFF0F2F5);
        }
    }
}
