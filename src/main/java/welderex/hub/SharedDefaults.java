package welderex.hub;

/** Shared defaults that DefaultConstants makes sure are initialized first (only INSTANCE is read). */
public final class SharedDefaults {

    public static final SharedDefaults INSTANCE = new SharedDefaults();

    private SharedDefaults() {
    }
}
