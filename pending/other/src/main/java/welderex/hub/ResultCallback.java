/*
 * Empty interface with no methods, usable only as a type marker.
 */
package welderex.hub;

public interface ResultCallback {
}
