/*
 * Keeps the client configuration and a TokenHelper built from it, for subclasses whose getToken
 * may fail with token or auth errors.
 */
package welderex.hub;

public abstract class AbstractTokenProvider {
    public final ClientConfig client;
    public final TokenHelper helper;
    public abstract String getToken() throws TokenException, AuthException;

    public AbstractTokenProvider(final ClientConfig client) {
        this.client = client;
        this.helper = new TokenHelper(client);
    }
}
