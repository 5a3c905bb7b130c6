/*
 * Single-method callback that receives one EventData per event through onEvent.
 */
package welderex.hub;

public interface EventHandler {
    void onEvent(EventData eventData);
}
