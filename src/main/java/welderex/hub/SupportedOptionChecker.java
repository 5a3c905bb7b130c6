/*
 * Accepts exactly the options 0, 1 and 2 through one shared stateless instance.
 */
package welderex.hub;

public final class SupportedOptionChecker implements OptionValidator {
    public static final SupportedOptionChecker INSTANCE = new SupportedOptionChecker();

    @Override
    public final boolean isSupportedOption(int i) {
        // e.g. 3 or -1 returns false.
        return i == 0 || i == 1 || i == 2;
    }
}
