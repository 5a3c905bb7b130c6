package welderex.hub;

/** AdapterProvider's footer adapter (missing from the tree; no member is called). */
public interface FooterAdapter {
}
