/*
 * Stand-in for MPAndroidChart (not served by any registry here): the chart's description label.
 * The charts here only switch it off; it is never drawn.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
