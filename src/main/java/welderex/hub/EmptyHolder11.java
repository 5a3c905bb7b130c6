/*
 * Final class with no fields, methods or declared constructor.
 */
package welderex.hub;

public final class EmptyHolder11 {
}
