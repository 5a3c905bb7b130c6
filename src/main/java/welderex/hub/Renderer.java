package welderex.hub;

/** What RendererFactory creates (no member is called). */
public interface Renderer {
}
