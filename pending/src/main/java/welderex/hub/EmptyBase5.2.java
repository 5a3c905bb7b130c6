/*
 * Declares an empty abstract class that cannot itself be instantiated.
 */
package welderex.hub;

public abstract class EmptyBase5 {}
