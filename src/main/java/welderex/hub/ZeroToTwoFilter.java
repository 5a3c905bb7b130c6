/*
 * bd6 predicate true only for 0, 1 or 2; for example, 3 gives false.
 */
package welderex.hub;

public final class ZeroToTwoFilter implements bd6 {
    public static final ZeroToTwoFilter INSTANCE = new ZeroToTwoFilter();

    @Override
    public final boolean a(int it) {
        return it == 0 || it == 1 || it == 2;
    }
}
