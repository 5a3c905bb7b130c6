/*
 * Supplies MessageInfo only for GeneratedMessageLite subclasses, using each class's default
 * instance. A single shared instance is exposed as a static field.
 */
package welderex.hub;

public final class MessageInfoFactoryImpl implements MessageInfoFactory {
    public static final MessageInfoFactoryImpl instance = new MessageInfoFactoryImpl();

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            try {
                // The default instance for the class is looked up, and the result of its
                // dynamicMethod call is cast to MessageInfo.
                return (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(3, null);
            } catch (Exception exception) {
                // Any failure in the lookup or cast is wrapped in a RuntimeException that names
                // the class.
                throw new RuntimeException("Unable to get message info for " + cls.getName(), exception);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }
}
