/*
 * Declares JNI entry points that load an index file into a native handle, search that handle into
 * caller-supplied arrays, and free it.
 */
package com.welderex.vector.faiss

internal object AppFaissBridge {

    private val TAG by lazy { "AppFaissBridge" }

    /**
     * 加载指定路径的索引文件，返回原生索引指针。
     */
    @JvmStatic
    external fun loadIndex(path: String): Long

    @JvmStatic
    external fun search(
        indexPtr: Long,
        queryVector: FloatArray,
        topK: Int,
        outIds: LongArray,
        outDistances: LongArray,
    ): Int

    @JvmStatic
    external fun freeIndex(
        indexPtr: Long,
    )
}
