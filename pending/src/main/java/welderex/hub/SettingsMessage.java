/*
 * A protobuf-lite style message holding a single repeated field. Its dynamicMethod answers the
 * standard operation keys, offset by one. The static block builds and registers the shared default
 * instance.
 */
package welderex.hub;

public final class SettingsMessage extends ProtoBase implements Supplier2 {

    private ProtoFieldSet fields;

    public SettingsMessage() {
        this.fields = ProtoFieldSets.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase other) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports itself as initialized, because no state is memoized.
                return (byte) 1;
            case 1:
                // Setting the initialization flag has nothing to store, so it does nothing.
                return null;
            case 2:
                Object[] objectInfo = new Object[]{"", SettingsItem.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfo);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Keys outside 1 to 6 return null.
            default:
                return null;
        }
    }

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage settingsMessage;

        DEFAULT_INSTANCE = settingsMessage = new SettingsMessage();

        ProtoBase.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }
}
