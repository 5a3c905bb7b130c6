package welderex.hub;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(String str, int i, @Nullable IOException iOException) {
        super(str + ", status code: " + i, iOException);
    }
}
