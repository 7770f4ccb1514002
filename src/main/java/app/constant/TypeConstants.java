/*
 * Holds byte constants whose names only restate their values, in the runs 1–3, 11–18 and 21–23.
 * The unused-warning suppression covers constants nothing references.
 */
package app.constant;

@SuppressWarnings("unused")
public class TypeConstants {

    /**
     * Each is a static final byte with a constant initializer, so the compiler inlines the value
     * into every place that reads it.
     */
    public final static byte VALUE_1 = 1;
    public final static byte VALUE_2 = 2;
    public final static byte VALUE_3 = 3;
    public final static byte VALUE_11 = 11;
    public final static byte VALUE_12 = 12;
    public final static byte VALUE_13 = 13;
    public final static byte VALUE_14 = 14;
    public final static byte VALUE_15 = 15;
    public final static byte VALUE_16 = 16;
    public final static byte VALUE_17 = 17;
    public final static byte VALUE_18 = 18;
    public final static byte VALUE_21 = 21;
    public final static byte VALUE_22 = 22;
    public final static byte VALUE_23 = 23;

}
