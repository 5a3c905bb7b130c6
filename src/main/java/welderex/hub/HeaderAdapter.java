package welderex.hub;

/** AdapterProvider's header adapter (no member is called). */
public interface HeaderAdapter {
}
