/*
 * Wraps one native vector index file, loaded on construction, and turns its search hits into
 * AppSearchWordItem entries. The native handle lives in indexPtr. Construction sets it only when
 * the file exists, and search returns an empty list while it is zero. Close frees it and resets it
 * to zero, so a second close does nothing. Each hit's label is mapped to an integer read from a
 * sibling _uwid.bin file, which is copied from assets when it is absent.
 */
package com.welderex.vector.faiss

import android.content.Context
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.AppOmniSearch
import com.welderex.vector.pojo.AppSearchWordItem
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class AppFaissIndex(
    private val indexFile: File,
) : Closeable {

    private val TAG by lazy { "AppFaissIndex" }

    private var indexPtr: Long = 0L

    init {
        if (indexFile.exists()) {
            val ts1 = System.currentTimeMillis()
            indexPtr = AppFaissBridge.loadIndex(indexFile.absolutePath)
            val ts2 = System.currentTimeMillis() - ts1
            WelderexLogApi.nLog("[faiss] AppFaissIndex->loadIndex() ${indexFile.name} indexPtr=$indexPtr ts=$ts2(ms)")
        } else {
            WelderexLogApi.eLog("[faiss] AppFaissIndex->loadIndex() failed ${indexFile.name}")
        }
    }

    /**
     * 读取 UWID
     */
    private fun getUwidAtIndex(
        context: Context,
        indexName: String,
        index: Long
    ): Int {
        var input: FileInputStream? = null
        return try {
            // Swaps the extension for the suffix, e.g. "en.index" becomes "en_uwid.bin"; a name
            // without a dot makes take(-1) throw, and the catch turns that into -1.
            val uwidFileName = "${indexName.take(indexName.lastIndexOf("."))}_uwid.bin"
            val uwidFile = AppOmniSearch.getVectorFile(context, uwidFileName)
            if (!uwidFile.exists()) {
                AppOmniSearch.copyAsset(context, "vector/$uwidFileName", uwidFile)
            }
            if (!uwidFile.exists()) {
                WelderexLogApi.eLog("[faiss] getUwidAtIndex() indexName=$indexName file=${uwidFileName} not exist")
                return -1
            }
            // Entries are 4-byte big-endian ints addressed by label, so label 5 reads bytes 20 to
            // 23 and needs a file of at least 24 bytes.
            val byteOffset = index * 4
            if (byteOffset + 4 > uwidFile.length()) return -1
            input = FileInputStream(uwidFile)
            val channel = input.channel
            val buffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN)
            if (channel.read(buffer, byteOffset) != 4) return -1
            // flip makes the four bytes just read available to getInt.
            buffer.flip()
            buffer.getInt()
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e,"[faiss] getUwidAtIndex() indexName=$indexName index=$index")
            -1
        } finally {
            try { input?.close() } catch (_: Exception) {}
        }
    }

    override fun close() {
        if (indexPtr != 0L) {
            AppFaissBridge.freeIndex(indexPtr)
            WelderexLogApi.nLog("[faiss] freeIndex() ${indexFile.name}")
            indexPtr = 0L
        }
    }

    fun search(
        context: Context,
        indexName: String,
        vector: FloatArray,
        topK: Int,
    ) : List<AppSearchWordItem> {
        if (indexPtr == 0L) {
            WelderexLogApi.nLog("[faiss] AppFaissIndex->search() failed vector index ${indexFile.name} not loaded")
            return emptyList()
        }
        // The native call fills these arrays and returns how many slots hold results; only that
        // many are read below.
        val topKLabelBuffer = LongArray(topK)
        val topKScoreBuffer = LongArray(topK)
        val ret =  AppFaissBridge.search(
            indexPtr = this.indexPtr,
            queryVector = vector,
            topK = topK,
            outIds = topKLabelBuffer,
            outDistances = topKScoreBuffer,
        )
        val set = HashSet<Long>(ret)
        val items = ArrayList<AppSearchWordItem>(ret)
        for (i in 0 until ret) {
            val label = topKLabelBuffer[i]
            // Label -1 marks an empty slot, and a label already seen is dropped, so each label
            // yields one item and the first occurrence in native order wins.
            if (label == -1L || set.contains(label)) { continue }
            set.add(label)
            // The uwid file is opened again for each item; a failed lookup stores -1 rather than
            // dropping the item.
            items.add(
                AppSearchWordItem(
                    null,
                    topKScoreBuffer[i],
                    3,
                    getUwidAtIndex(context, indexName, label)
                )
            )
        }
        return items
    }
}
