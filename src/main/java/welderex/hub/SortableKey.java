/*
 * An abstract base for keys that order themselves through the raw Comparable.
 */
package welderex.hub;

public abstract class SortableKey implements Comparable {
}
