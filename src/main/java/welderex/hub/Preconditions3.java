package welderex.hub;

/**
 * The message of a position index outside 0..size (its callers throw
 * IndexOutOfBoundsException with it).
 */
public final class Preconditions3 {

    private Preconditions3() {
    }

    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
