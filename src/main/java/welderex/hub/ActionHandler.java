package welderex.hub;

/** A handler type that AbstractActionHandler and SlotProvider build on, iterable as EmptySlotProvider is (missing from the tree). */
public interface ActionHandler extends Iterable {
}
