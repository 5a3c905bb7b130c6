/*
 * Shared verifier that accepts only 0, 1 and 2; for example, 3 or -1 returns false.
 */
package welderex.hub;

public final class SupportedModeChecker implements IntValueVerifier {
    public static final SupportedModeChecker INSTANCE = new SupportedModeChecker();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
