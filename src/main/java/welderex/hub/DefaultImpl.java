/*
 * Final concrete subclass of AbstractBase2 that adds no members.
 */
package welderex.hub;

public final class DefaultImpl extends AbstractBase2 {
}
