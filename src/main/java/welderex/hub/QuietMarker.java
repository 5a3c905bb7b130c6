/*
 * Declares a final class whose body is empty and has no behavior.
 */
package welderex.hub;

public final class QuietMarker {}
