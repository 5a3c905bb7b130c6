package welderex.hub;

/** AdapterProvider's header adapter (missing from the tree; no member is called). */
public interface HeaderAdapter {
}
