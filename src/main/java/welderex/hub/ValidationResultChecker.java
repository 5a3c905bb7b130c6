/*
 * Shared IntFilter instance that accepts only 0, 1 and 2; every other value, negatives included,
 * is rejected.
 */
package welderex.hub;

public final class ValidationResultChecker implements IntFilter {
    public static final ValidationResultChecker INSTANCE = new ValidationResultChecker();

    @Override
    public final boolean isValid(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
