/*
 * Interface with no methods, so implementing it adds only a type.
 */
package welderex.hub;

public interface Callback {
}
