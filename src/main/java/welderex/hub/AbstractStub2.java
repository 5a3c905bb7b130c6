/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package welderex.hub;

public abstract class AbstractStub2 {
}
