/*
 * Singleton validator that accepts only 0, 1 and 2 and rejects every other integer.
 */
package welderex.hub;

public final class ModeValidator implements IntValidator {
    public static final ModeValidator INSTANCE = new ModeValidator();

    @Override
    public final boolean isValid(int value) {
        switch (value) {
            case 0:
                // Fall-through
            case 1:
                // Fall-through
            case 2:
                return true;
            default:
                return false;
        }
    }
}
