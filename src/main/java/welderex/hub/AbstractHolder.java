/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package welderex.hub;

public abstract class AbstractHolder {
}
