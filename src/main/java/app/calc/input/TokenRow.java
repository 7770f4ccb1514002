/*
 * One row of tokens: an ArrayList<Token> that adds nothing beyond passing through the three
 * ArrayList constructors.
 */
package app.calc.input;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public final class TokenRow extends ArrayList<Token> {

    public TokenRow(int capacity) {
        super(capacity);
    }

    public TokenRow() {
    }

    public TokenRow(@NonNull Collection<? extends Token> collection) {
        super(collection);
    }
}
