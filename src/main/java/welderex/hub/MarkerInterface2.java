/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package welderex.hub;

public interface MarkerInterface2 {}
