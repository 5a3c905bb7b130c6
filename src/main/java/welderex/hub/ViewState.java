package welderex.hub;

/** The state BaseStateHolder keeps (no member is called). */
public final class ViewState {
}
