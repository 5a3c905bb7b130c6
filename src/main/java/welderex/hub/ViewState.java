package welderex.hub;

/** The state BaseStateHolder keeps (missing from the tree; no member is called). */
public final class ViewState {
}
