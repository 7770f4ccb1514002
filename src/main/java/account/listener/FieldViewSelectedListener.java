package account.listener;

/**
 * Told which plate field the user selected in the plate input.
 */
public interface FieldViewSelectedListener {
    void onFieldViewSelected(int fieldIndex);
}
