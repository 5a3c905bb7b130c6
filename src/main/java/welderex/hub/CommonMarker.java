/*
 * Empty marker interface with no methods; it only tags implementing classes.
 */
package welderex.hub;

public interface CommonMarker {
}
