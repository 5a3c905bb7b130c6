/*
 * Declares a final class without members, so it holds no state.
 */
package welderex.hub;

public final class EmptyMarkerTwentySeven {
}
