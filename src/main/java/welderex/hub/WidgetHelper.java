package welderex.hub;

/** The helper ContextBoundWidget keeps (missing from the tree; no member is called). */
public interface WidgetHelper {
}
