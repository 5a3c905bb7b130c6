/*
 * An action handler that also supplies primary and secondary handlers for each position.
 */
package welderex.hub;

public interface SlotProvider extends ActionHandler {
    ActionHandler getPrimarySlot(int pos);

    ActionHandler getSecondarySlot(int pos);
}
