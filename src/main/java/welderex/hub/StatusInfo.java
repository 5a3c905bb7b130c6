package welderex.hub;

/** A status that SearchCallback receives (no member is called). */
public interface StatusInfo {
}
