/*
 * Callback taking two untyped arguments, an item and others, returning nothing.
 */
package welderex.hub;

public interface BiConsumerCallback {
    void accept(Object item, Object others);
}
