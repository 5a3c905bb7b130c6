/*
 * A marker interface that adds nothing to what it inherits from MarkerBase.
 */
package welderex.hub;

public interface ViewMarker extends MarkerBase {
}
