package welderex.hub;

/** The options ResultSlot keeps (no member is called). */
public interface ic6 {
}
