/*
 * Singleton bd6 whose a accepts exactly 0, 1 and 2 and rejects other ints.
 */
package welderex.hub;

public final class ValidModeChecker implements bd6 {
    public static final ValidModeChecker INSTANCE = new ValidModeChecker();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
