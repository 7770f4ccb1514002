/*
 * Holds one process-wide mutable switch that is false until some caller sets it.
 */
package app.util;

public class Flags {

    public static boolean enabled;
}
