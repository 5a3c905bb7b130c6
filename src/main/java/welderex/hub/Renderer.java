package welderex.hub;

/** What RendererFactory creates (missing from the tree; no member is called). */
public interface Renderer {
}
