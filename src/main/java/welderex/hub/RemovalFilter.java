package welderex.hub;

/** Picks the list items ConcurrencyUtils.removeMatching removes (missing from the tree). */
public interface RemovalFilter extends java.util.function.Predicate {
}
