/*
 * Four value types, each carrying a fixed integer from 0 to 3 returned by getValue.
 */
package welderex.hub;

public enum ValueType implements ValueEnum {

    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    public final int value;

    ValueType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
