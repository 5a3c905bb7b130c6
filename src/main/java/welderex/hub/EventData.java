package welderex.hub;

/** The event that EventHandler receives (no member is called). */
public interface EventData {
}
