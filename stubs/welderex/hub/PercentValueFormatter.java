// Stand-in for MPAndroidChart's PercentFormatter (not served), under the name this app gives it.
package welderex.hub;

import java.text.DecimalFormat;

/** Formats a slice's share of the whole as a percentage with one decimal, e.g. 42.5 gives "42.5 %". */
public class PercentValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float percent) {
        return format.format(percent) + " %";
    }
}
