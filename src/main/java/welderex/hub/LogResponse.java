/*
 * Holds the wait time before the next request, read from a JSON object. parse scans the top-level
 * fields, skipping the others until nextRequestWaitMillis, accepts it as a number or a numeric
 * string, and returns at once. The reader is closed on every path, and an object without that
 * field ends in an IOException.
 */
package welderex.hub;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Parses a response from the given input reader.
     */
    public static LogResponse parse(BufferedReader input) throws IOException {
        JsonReader reader = new JsonReader(input);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    long nextRequestWaitMillis;
                    // A string that is not a valid long makes Long.parseLong throw
                    // NumberFormatException, which is not an IOException.
                    if (reader.peek() == JsonToken.STRING) {
                        // The value may also arrive as a string
                        nextRequestWaitMillis = Long.parseLong(reader.nextString());
                    } else {
                        nextRequestWaitMillis = reader.nextLong();
                    }
                    // Returning on the first match means later fields, including a duplicate of
                    // this one, are never read.
                    return new LogResponse(nextRequestWaitMillis);

                } else {
                    reader.skipValue();
                }
            }
        } finally {
            reader.close();
        }
        // Reached only once the object's fields are used up; the finally block has already closed
        // the reader.
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == this) {
            return true;
        }
        if (thatObject instanceof LogResponse) {
            return nextRequestWaitMillis == ((LogResponse) thatObject).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into 32 bits by XORing its halves, then XORs a fixed constant;
        // equal values give equal hashes, as equals requires. Example: 1 gives 1 ^ 1000003 =
        // 1000002.
        return (int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32)) ^ 1000003;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
