package welderex.hub;

public final class ConstantHolder {
    public static final int BASE_VERSION;

    static {
        BASE_VERSION = 0;
        // Reading the instance makes sure its class is initialized.
        Registry registry = Registry.INSTANCE;
    }
}
