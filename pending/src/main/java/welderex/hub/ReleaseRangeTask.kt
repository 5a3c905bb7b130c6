/*
 * elapsedTime writes frames startIndex to endIndex through owner.writer with the flag true, hands
 * any IOException to owner.handleIoError, then returns -1.
 */
package welderex.hub

import java.io.IOException

class ReleaseRangeTask(name : String,val owner: bc2, val startIndex : Int,val endIndex : Int) : NamedMetric(name, true){
    override fun elapsedTime(): Long {
        try {
            owner.writer.writeFrame(startIndex, endIndex, true)
        } catch (e: IOException) {
            owner.handleIoError(e)
        }
        return -1
    }
}
