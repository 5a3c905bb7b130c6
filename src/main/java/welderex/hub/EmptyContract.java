/*
 * Declares an interface with no methods, constants or other members.
 */
package welderex.hub;

public interface EmptyContract {
}
