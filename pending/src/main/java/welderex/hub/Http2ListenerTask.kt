/*
 * Runs one call on the stream as a named task. An IOException is logged with the connection's e
 * value, then PROTOCOL_ERROR and that exception are passed to the stream, and any second
 * IOException is dropped. A finished run returns -1.
 */
package welderex.hub

import java.io.IOException

class Http2ListenerTask : NamedMetric
{
    private val connection: Http2Connection

    private val stream: Http2Stream

    constructor(name: String, connection: Http2Connection, stream: Http2Stream) : super(name, true)
    {
        this.connection = connection
        this.stream = stream
    }

    public override fun elapsedTime(): Long
    {
        try
        {
            connection.c.b(stream)
        } catch (e: IOException)
        {
            val message = "Http2Connection.Listener failure for " + connection.e
            Platform.i(message, 4, e)
            try
            {
                stream.c(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException)
            {
            }
        }
        return -1L
    }
}
