/*
 * Holds one text resource identifier, assigned when the class initializes.
 */
package welderex.hub;

public abstract class TextResIds {
    public static final int text;

    static {
        text = 2131364399;
    }
}
