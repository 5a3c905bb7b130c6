/*
 * Wraps an InputStream and passes reads, skip and close straight to it. available() reports
 * 1073741824 until any read returns -1, and 0 after that.
 */
package welderex.hub

import java.io.InputStream

class LimitedInputStream(private val source:InputStream):InputStream() {
    // Reports a large count as available until the end of the stream is reached.
    private var available=1073741824
    override fun available(): Int {
        return available
    }
    override fun close() {
        source.close()
    }

    override fun read(): Int {
        return source.read().also {
            if (it == -1){
                available=0
            }
        }
    }

    /**
     * Skipping never changes available, even when it reaches the end of the stream.
     */
    override fun skip(n: Long): Long {
        return source.skip(n)
    }

    override fun read(b: ByteArray?): Int {
        return source.read(b).also {
            if(it==-1){
                available=0
            }
        }
    }

    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        return source.read(b,off,len).also {
            if(it==-1){
                available=0
            }
        }
    }



}
