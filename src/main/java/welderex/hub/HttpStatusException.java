/*
 * IOException whose message ends with the status code; "Timeout" and 504 give "Timeout, status
 * code: 504".
 */
package welderex.hub;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(String message, int statusCode, @Nullable IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
