package welderex.hub;

/**
 * A type bound to its Java class, the base of ClassBoundHolder.
 */
public class JavaType<T> {

    public final Class<T> type;

    public JavaType(Class<T> type) {
        this.type = type;
    }
}
