/*
 * Looks up a service by its Class, returning a RawMessage, or checks whether one is available.
 */
package welderex.hub;

public interface ServiceRegistry {
    RawMessage getService(Class service);

    boolean hasService(Class service);
}
