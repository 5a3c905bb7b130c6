/*
 * An empty final class; instances carry no data and no behavior.
 */
package welderex.hub;

public final class EmptyHolderD3 {
}
