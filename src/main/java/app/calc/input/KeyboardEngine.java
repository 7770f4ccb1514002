package app.calc.input;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decides which keys the plate keyboard offers for a field: the province abbreviations for the
 * first field, letters for the second, and letters with digits (no I or O) for the rest. The last
 * row always ends with the delete and confirm keys.
 */
public class KeyboardEngine {

    public static final String KEY_DELETE = "删除";
    public static final String KEY_OK = "确定";

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    public List<String> keysFor(int fieldIndex) {
        String chars = fieldIndex == 0 ? PROVINCES : fieldIndex == 1 ? LETTERS : DIGITS + LETTERS;
        List<String> keys = new ArrayList<>();
        for (char c : chars.toCharArray()) {
            keys.add(String.valueOf(c));
        }
        keys.addAll(Arrays.asList(KEY_DELETE, KEY_OK));
        return keys;
    }
}
