package welderex.hub;

public abstract class DefaultConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure SharedDefaults is initialized first.
        SharedDefaults instance = SharedDefaults.INSTANCE;
    }
}
