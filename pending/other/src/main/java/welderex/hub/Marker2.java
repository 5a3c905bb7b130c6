/*
 * Empty interface with no members, usable only as a type.
 */
package welderex.hub;

public interface Marker2 {
}
