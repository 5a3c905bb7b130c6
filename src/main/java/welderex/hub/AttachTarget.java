package welderex.hub;

/** What EntryListener is told was attached or detached (missing from the tree; no member is called). */
public interface AttachTarget {
}
