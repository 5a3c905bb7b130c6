/*
 * Holds one final reference, set either from a ValueSource or to a fixed default.
 */
package welderex.hub;

public final class ValueHolder3 {
    public final Object value;

    public ValueHolder3() {
        this.value = "";
    }

    public ValueHolder3(ValueSource value) {
        this.value = value;
    }
}
