/*
 * Same test as ZeroToThreeFilter: true only for 0, 1, 2 or 3.
 */
package welderex.hub;

public final class ZeroToThreeFilterB implements jv6 {
    public static final ZeroToThreeFilterB INSTANCE = new ZeroToThreeFilterB();

    @Override
    public final boolean a(int t) {
        return t == 0 || t == 1 || t == 2 || t == 3;
    }
}
