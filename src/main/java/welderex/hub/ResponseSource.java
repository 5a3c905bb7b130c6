/*
 * Declares a response with a status code, headers, trailers and a body that can be opened or
 * written to a sink.
 */
package welderex.hub;

import java.io.IOException;

public interface ResponseSource extends Supplier2 {
    BodySource openBody();

    void writeTo(SinkTarget sink) throws IOException;

    int statusCode();

    HeaderSet headers();

    HeaderSet trailers();
}
