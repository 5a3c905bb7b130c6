/*
 * An empty final class, with no fields, methods or state at all.
 */
package welderex.hub;

public final class EmptyHolderA3 {
}
