/*
 * An abstract source of Renderer objects; each subclass defines how one is built.
 */
package welderex.hub;

public abstract class RendererFactory {
    public abstract Renderer createRenderer();
}
