// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.plugin.common;

/** Only the handler types are used by the app (its plugin glue implements them). */
public final class BasicMessageChannel<T> {
    private BasicMessageChannel() {
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
