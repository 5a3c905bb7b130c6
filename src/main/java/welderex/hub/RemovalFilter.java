package welderex.hub;

/** Picks the list items ConcurrencyUtils.removeMatching removes. */
public interface RemovalFilter extends java.util.function.Predicate {
}
