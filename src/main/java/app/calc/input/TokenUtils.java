/*
 * Helpers for building token rows from text. parse turns each character into a one-character
 * token. tokenOf gives "+", "-", "<" and ">" their function types and makes everything else
 * GENERAL. concat joins rows, and there are null-safe equality and hashing helpers.
 */
package app.calc.input;

import java.util.Arrays;

public class TokenUtils {

    public static boolean equalsNullSafe(Object first, Object second) {
        // Two nulls are equal; a null first value is never equal to a non-null second value.
        return first == second || (first != null && first.equals(second));
    }

    public static int hashAll(Object... values) {
        return Arrays.hashCode(values);
    }

    public static Token tokenOf(String text) {
        TokenType type;
        // For example, "7" becomes GENERAL and "+" becomes FUNC_OK. Every token gets false as its
        // third constructor argument.
        switch (text) {
            case "+":
                type = TokenType.FUNC_OK;
                break;
            case "-":
                type = TokenType.FUNC_DELETE;
                break;
            case "<":
                type = TokenType.FUNC_BACK;
                break;
            case ">":
                type = TokenType.FUNC_MORE;
                break;
            default:
                type = TokenType.GENERAL;
                break;
        }
        return new Token(text, type, false);
    }

    public static TokenRow parse(String text) {
        TokenRow result = new TokenRow();
        // The text is split per char, so "1+" gives [GENERAL "1", FUNC_OK "+"] and an empty string
        // gives an empty row.
        for (int i = 0; i < text.length(); i++) {
            result.add(tokenOf(String.valueOf(text.charAt(i))));
        }
        return result;
    }

    public static TokenRow concat(TokenRow... rows) {
        TokenRow result = new TokenRow();
        // The token references are copied into a new row and the input rows are left unchanged; a
        // null row in the arguments makes addAll throw.
        for (TokenRow tokenRow : rows) {
            result.addAll(tokenRow);
        }
        return result;
    }
}
