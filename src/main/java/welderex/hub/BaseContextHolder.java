package welderex.hub;

/** Keeps the context a widget was made with, the base of ContextBoundWidget. */
public abstract class BaseContextHolder {

    public final android.content.Context context;

    public BaseContextHolder(android.content.Context context) {
        this.context = context;
    }
}
