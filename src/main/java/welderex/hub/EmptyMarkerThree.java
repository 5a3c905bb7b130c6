/*
 * Declares an empty final class holding no fields or methods.
 */
package welderex.hub;

public final class EmptyMarkerThree {
}
