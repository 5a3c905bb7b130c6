/*
 * bd6 predicate accepting exactly 0 to 4; for example, 5 or -1 gives false.
 */
package welderex.hub;

public final class ZeroToFourFilter implements bd6 {
    public static final ZeroToFourFilter INSTANCE = new ZeroToFourFilter();

    @Override
    public final boolean a(int it) {
        return it == 0 || it == 1 || it == 2 || it == 3 || it == 4;
    }
}
