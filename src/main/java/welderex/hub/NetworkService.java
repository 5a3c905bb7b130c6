/*
 * HTTP client contract for JSON and form POSTs, GETs with headers, and millisecond timeouts. Each
 * request can throw IOException.
 */
package welderex.hub;

import java.io.IOException;
import java.util.HashMap;

public interface NetworkService {
    ResponseCall postJson(String url, String body) throws IOException;

    ResponseCall postForm(String url, HashMap formData, HashMap headers) throws IOException;

    ResponseCall get(String url, HashMap requestHeaders) throws IOException;

    void setTimeouts(long connectTimeoutMillis, long readTimeoutMillis);
}
