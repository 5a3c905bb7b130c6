package welderex.hub;

/** A handler type that AbstractActionHandler and SlotProvider build on, iterable as EmptySlotProvider is. */
public interface ActionHandler extends Iterable {
}
