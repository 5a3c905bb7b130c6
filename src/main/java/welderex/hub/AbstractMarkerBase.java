/*
 * Abstract class without members that other types can extend as a shared base.
 */
package welderex.hub;

public abstract class AbstractMarkerBase {
}
