/*
 * Declares a marker interface with no methods, usable only as a type.
 */
package welderex.hub;

public interface HubCallback {
}
