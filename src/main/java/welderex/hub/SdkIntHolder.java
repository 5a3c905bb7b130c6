/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load.
 */
package welderex.hub;

public abstract class SdkIntHolder {

    public static final Integer sdkInt;

    static {
        Integer fallback = null;
        Integer value;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                value = (Integer) obj;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        // sdkInt stays null when the class is absent, as on a plain JVM, when the value is not an
        // Integer, or when it is zero or negative.
        sdkInt = value != null && value.intValue() > 0 ? value : fallback;
    }
}
