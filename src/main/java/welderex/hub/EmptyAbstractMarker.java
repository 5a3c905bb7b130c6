/*
 * Declares a memberless abstract class; only its subclasses can be instantiated.
 */
package welderex.hub;

public abstract class EmptyAbstractMarker {
}
