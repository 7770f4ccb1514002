/*
 * Text flags for a personal setting's attribute value: OPEN is "1", CLOSE is "0".
 */
package dbconst;

public final class DbConstants {

    private DbConstants() {
    }

    public static final class Personalized {
        public static final class AttributeValue {
            public static final String OPEN = "1";
            public static final String CLOSE = "0";
        }
    }
}
