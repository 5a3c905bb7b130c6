package welderex.hub;

/** The result that ResultCallback2 receives (no member is called). */
public interface RenderParams {
}
