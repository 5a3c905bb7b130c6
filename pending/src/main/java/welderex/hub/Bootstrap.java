package welderex.hub;

public abstract class Bootstrap {
    static {
        // Reading the field makes sure BootstrapState is initialized first.
        Object instance = BootstrapState.INSTANCE;
    }
}
