/*
 * Declares a final class without members, so instances hold nothing.
 */
package welderex.hub;

public final class EmptyHolderE2 {
}
