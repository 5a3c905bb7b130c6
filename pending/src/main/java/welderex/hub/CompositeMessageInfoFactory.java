/*
 * Chooses among delegate MessageInfoFactory instances. The first delegate whose isSupported
 * accepts the class supplies its MessageInfo, and only array indices 0 and 1 are consulted. The
 * array must hold at least two factories, or the loops throw ArrayIndexOutOfBoundsException.
 */
package welderex.hub;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        // Delegates are tried in array order, so index 0 wins when both accept the class.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory messageInfoFactory = this.factories[i];
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // Reached only when neither delegate supports the class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
