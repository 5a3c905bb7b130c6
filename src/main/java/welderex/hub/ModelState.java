package welderex.hub;

/** A state ResultHolder2 keeps (missing from the tree; no member is called). */
public interface ModelState {
}
