/*
 * Declares an empty final class that holds no data.
 */
package welderex.hub;

public final class SparePlaceholder {}
