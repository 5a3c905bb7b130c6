/*
 * Four thickness kinds, each tied to a fixed int that count returns; for example, TYPE_THICK gives
 * 2.
 */
package welderex.hub;

public enum ThicknessType implements Countable {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3),
    ;

    public final int value;

    ThicknessType(int value) {
        this.value = value;
    }

    @Override
    public final int count() {
        return value;
    }
}
