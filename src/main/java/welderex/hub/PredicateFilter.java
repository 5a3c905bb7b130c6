/*
 * Single-method test that accepts or rejects a given LayoutState.
 */
package welderex.hub;

public interface PredicateFilter {
  boolean accepts(LayoutState state);
}
