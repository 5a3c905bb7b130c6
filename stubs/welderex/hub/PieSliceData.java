// Stand-in for MPAndroidChart's PieData (not served), under the name this app gives it: the members its callers use.
package welderex.hub;

/** The data of a pie chart: its one data set of slices. */
public class PieSliceData extends HighlightData {
    public PieSliceData(PieSliceDataSet dataSet) {
        super(dataSet);
    }
}
