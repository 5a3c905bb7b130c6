/*
 * Accepts exactly the codes 0 through 4; negative numbers and anything above 4 are rejected.
 */
package welderex.hub;

public final class ValidCodePolicy implements CodeVerifier {
    public static final ValidCodePolicy INSTANCE = new ValidCodePolicy();

    @Override
    public final boolean isValidCode(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
