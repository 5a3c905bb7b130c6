/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package welderex.hub;

public interface MarkerType {
}
