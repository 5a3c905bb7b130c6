/*
 * An empty final class; it defines no state or behaviour.
 */
package welderex.hub;

public final class EmptyStub5 {}
