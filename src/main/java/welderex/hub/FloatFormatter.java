/*
 * A float formatter base whose formatValue simply delegates to the abstract format.
 */
package welderex.hub;

public abstract class FloatFormatter {
    public String formatValue(float value) {
        return format(value);
    }

    public abstract String format(float value);
}
