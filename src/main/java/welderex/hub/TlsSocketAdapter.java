/*
 * Adapter over SSLSocket: sets the protocol list for a hostname, reads the selected protocol, and
 * reports whether it and a given socket are supported.
 */
package welderex.hub;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean isSupported();

    boolean isSupportedSocket(SSLSocket sslSocket);
}
