/*
 * Offers a static init method whose empty body does nothing when called.
 */
package welderex.hub;

public final class Initializer {

    public static void init() {}

}
