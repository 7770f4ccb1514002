package a8;

import com.github.mikephil.charting.components.XAxis;

/**
 * The x axis that CustomBarChart installs; the driving report's rpm chart casts its x axis to it.
 */
public class CustomXAxis extends XAxis {
}
