/*
 * Declares an abstract subtype of AbstractBase that adds no members of its own.
 */
package welderex.hub;

public abstract class AbstractHolder2 extends AbstractBase {
}
