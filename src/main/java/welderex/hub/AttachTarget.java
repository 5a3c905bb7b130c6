package welderex.hub;

/** What EntryListener is told was attached or detached (no member is called). */
public interface AttachTarget {
}
