/*
 * Holds a fixed array of two attribute resource ids.
 */
package welderex.hub;

public final class ThemeAttrs {
  public static final int[] attrIds = new int[] {
      2130968980,
      2130969942
  };
}
