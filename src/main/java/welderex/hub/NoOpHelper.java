/*
 * Offers a static noOp method whose body does nothing and returns nothing.
 */
package welderex.hub;

public final class NoOpHelper {
    public static void noOp() {}
}
