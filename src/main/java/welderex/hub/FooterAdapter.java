package welderex.hub;

/** AdapterProvider's footer adapter (no member is called). */
public interface FooterAdapter {
}
