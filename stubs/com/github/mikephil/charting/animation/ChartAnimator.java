/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
 * a chart's animator. There is no animation engine: a chart draws its final state at once.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
