package welderex.hub;

import java.text.DecimalFormat;

public final class DecimalAxisFormatter extends oz4 {
    public DecimalFormat format;
    public int digits;

    /**
     * Formats the value with the configured decimal format.
     *
     * @param value the value to be formatted
     * @return the formatted float value
     */
    @Override
    public final String a(float value) {
        return format.format(value);
    }

}
