/*
 * Exposes one constant table of four integer ids for other code to read.
 */
package welderex.hub;

public final class AttributeIds {
    // Attribute resource ids.
    public static final int[] ATTRIBUTES = {2130968721, 2130968723, 2130970148, 2130970150};
}
