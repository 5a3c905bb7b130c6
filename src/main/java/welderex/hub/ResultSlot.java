/*
 * Holds mutable int, long, object and counter slots next to ic6 options, which must be non-null.
 */
package welderex.hub;

public final class ResultSlot {
    public int intValue;
    public long longValue;
    public Object objectValue;
    public int counter;
    public final ic6 options;

    public ResultSlot(ic6 options) {
        options.getClass();
        this.options = options;
    }
}
