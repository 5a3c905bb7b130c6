/*
 * One-method predicate whose accept returns a boxed Boolean, which permits null results.
 */
package welderex.hub;

public interface Filter {
    Boolean accept(Object obj);
}
