/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package welderex.hub;

public final class EmptyStub2 {}
