package welderex.hub;

/** A status that SearchCallback receives (missing from the tree; no member is called). */
public interface StatusInfo {
}
