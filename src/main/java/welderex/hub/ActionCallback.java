/*
 * Callback with a single no-argument onAction method that returns nothing.
 */
package welderex.hub;

public interface ActionCallback {
    void onAction();
}
