package welderex.hub;

/** The options ResultSlot keeps (missing from the tree; no member is called). */
public interface ic6 {
}
