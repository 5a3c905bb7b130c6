/*
 * jv6 predicate accepting exactly 0 to 3; 4 or -1 gives false.
 */
package welderex.hub;

public final class ZeroToThreeFilter implements jv6 {

    public static final ZeroToThreeFilter INSTANCE = new ZeroToThreeFilter();

    @Override
    public final boolean a(int t) {
        return t == 0 || t == 1 || t == 2 || t == 3;
    }
}
