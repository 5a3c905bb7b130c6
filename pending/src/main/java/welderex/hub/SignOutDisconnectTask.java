/*
 * Runnable that disconnects the client of the notifier's connection. The reason passed is the
 * client's fully qualified class name followed by "disconnecting because it was signed out."
 */
package welderex.hub;

public final class SignOutDisconnectTask implements Runnable {
    public final SignOutNotifier notifier;

    public SignOutDisconnectTask(SignOutNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        ApiDefinition.Client client = this.notifier.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
