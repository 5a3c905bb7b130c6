package welderex.hub

import java.io.FilterInputStream
import java.net.HttpURLConnection

/** The body of an open HTTP response; closing it also disconnects [conn]. */
class ResponseStream(private val conn: HttpURLConnection) : FilterInputStream(conn.inputStream) {
    override fun close() {
        try {
            super.close()
        } finally {
            conn.disconnect()
        }
    }
}
