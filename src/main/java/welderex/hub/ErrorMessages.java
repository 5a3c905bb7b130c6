package welderex.hub;

/**
 * Messages of failed index checks (its callers throw
 * IndexOutOfBoundsException with them).
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String positionIndexMessage(int index, int size, String desc) {
        return Preconditions3.outOfBoundsMessage(index, size, desc);
    }
}
