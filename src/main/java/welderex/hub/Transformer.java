/*
 * A single-method contract that maps one untyped object to another.
 */
package welderex.hub;

public interface Transformer {
    Object transform(Object obj);
}
