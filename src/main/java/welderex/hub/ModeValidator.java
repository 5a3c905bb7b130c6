/*
 * Shared verifier that accepts exactly the integers 0 through 4; any other value, negatives
 * included, is invalid.
 */
package welderex.hub;

public final class ModeValidator implements IntValueVerifier {
    public static final ModeValidator INSTANCE = new ModeValidator();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
