/*
 * Wraps a DynamicMessage in the sc6 base and marks the result as a DynamicMessageHost, adding no
 * behaviour of its own.
 */
package welderex.hub;

public final class ScopedWrapper extends sc6 implements DynamicMessageHost {
    public ScopedWrapper(DynamicMessage dynamicMessage) {
        super(dynamicMessage);
    }
}
