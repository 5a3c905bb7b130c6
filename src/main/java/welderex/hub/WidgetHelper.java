package welderex.hub;

/** The helper ContextBoundWidget keeps (no member is called). */
public interface WidgetHelper {
}
