/*
 * Declares an empty interface with no methods or constants.
 */
package welderex.hub;

public interface MarkerInterface3 {
}
