/*
 * Abstract class with no members, usable only as a base type.
 */
package welderex.hub;

public abstract class AbstractPlaceholder {
}
