/*
 * Holds a styleable attribute array for SpinKitView, with the index of its color entry (0) and of
 * its style entry (1).
 */
package welderex.hub;

public abstract class SpinKitViewStyleable {
    public static final int SpinKitView_SpinKit_Color;
    public static final int SpinKitView_SpinKit_Style;
    public static final int[] SpinKitView;

    static {
        SpinKitView_SpinKit_Color = 0;
        SpinKitView_SpinKit_Style = 1;
        SpinKitView = new int[]{2130968580, 2130968581};
    }
}
