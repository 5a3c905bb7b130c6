package welderex.hub;

/** The event that EventHandler receives (missing from the tree; no member is called). */
public interface EventData {
}
