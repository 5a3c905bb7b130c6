// The app's WordListHelper: word id lists as the dictionary files store them.
package welderex.hub

import java.nio.ByteBuffer
import java.nio.ByteOrder

object WordListHelper {

    /** The word ids packed in [bytes] as 4-byte big-endian ints (as the uwid index files hold them). */
    @JvmStatic
    fun parseWordList(bytes: ByteArray?): List<String> {
        if (bytes == null || bytes.size < 4) return emptyList()
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
        val list = ArrayList<String>(bytes.size / 4)
        while (buffer.remaining() >= 4) {
            list.add(buffer.int.toString())
        }
        return list
    }

    /** The word ids [dict] lists under [key] (tab-separated), or null when it has none. */
    @JvmStatic
    fun searchUwids(key: String?, dict: LexiconDict?): ArrayList<String>? {
        val text = dict?.searchByKeyText(key)
        if (text.isNullOrEmpty()) return null
        return text.split("\t").filterTo(ArrayList()) { it.isNotEmpty() }
    }
}
