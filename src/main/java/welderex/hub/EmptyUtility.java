/*
 * Final class that declares nothing, neither fields nor methods.
 */
package welderex.hub;

public final class EmptyUtility {}
