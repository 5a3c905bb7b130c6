/*
 * Empty abstract type with no fields or methods of its own.
 */
package welderex.hub;

public abstract class BaseStub {
}
