package welderex.hub;

/** A handler type that AbstractActionHandler and SlotProvider build on (missing from the tree; no member is called). */
public interface ActionHandler {
}
