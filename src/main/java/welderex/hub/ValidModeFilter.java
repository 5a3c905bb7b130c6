/*
 * A shared filter instance that accepts only the integers 0, 1 and 2.
 */
package welderex.hub;

public final class ValidModeFilter implements IntFilter {

    public static final ValidModeFilter INSTANCE = new ValidModeFilter();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
