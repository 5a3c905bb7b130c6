package welderex.hub;

/** The result that ResultCallback2 receives (missing from the tree; no member is called). */
public interface RenderParams {
}
