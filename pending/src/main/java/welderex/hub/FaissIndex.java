/*
 * Wraps a FAISS index file loaded in native code. The constructor loads it through HdxSearchBridge
 * and keeps the returned pointer, search runs a nearest-neighbour query and maps each hit's
 * position to a UWID, and close frees the native index. The UWID table is a sibling file, read
 * into a big-endian IntBuffer when present; otherwise each lookup reads it from disk. A zero
 * pointer marks the index as unloaded or closed, and searching it then yields an empty list.
 */
package welderex.hub;

import android.content.Context;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.vector.hdx.HdxSearchBridge;
import com.welderex.vector.pojo.AppSearchWordItem;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * FAISS HDX 向量索引
 * <p>
 * 负责 FAISS 索引文件的加载、检索与释放，并维护与索引同目录的 UWID 映射表。
 * </p>
 */
public final class FaissIndex implements Closeable {

    public final File indexFile;
    /**
     * Native handle; 0 means not loaded or already freed, and both search and close check it.
     */
    public long indexPtr;
    /**
     * Null when the table file is missing, failed to load, or was released by close; lookups then
     * read the file instead.
     */
    public IntBuffer uwidBuffer;

    /**
     * 加载索引文件，并尝试载入同目录下的 UWID 映射表
     *
     * @param indexFile 索引文件
     */
    public FaissIndex(File indexFile) {
        this.indexFile = indexFile;
        if (indexFile.exists()) {
            long startTime = System.currentTimeMillis();
            HdxSearchBridge hdxSearchBridge = HdxSearchBridge.instance;
            String absolutePath = indexFile.getAbsolutePath();
            NullChecks.checkNotNullExpressionValue(absolutePath, "indexFile.absolutePath");
            long loadFaissIndex = hdxSearchBridge.loadFaissIndex(absolutePath);
            this.indexPtr = loadFaissIndex;
            long elapsed = System.currentTimeMillis() - startTime;
            WelderexLogApi.INSTANCE.nLog("[HdxFaissIndex] loadIndex() " + indexFile.getName() + " indexPtr=" + loadFaissIndex + " ts=" + elapsed + "(ms)");

            try {
                String name = indexFile.getName();
                NullChecks.checkNotNullExpressionValue(name, "indexFile.name");
                // The table name is built from the index file name plus the "_uwid.bin" suffix, by
                // the same expression getUwidAtIndex uses, so both find the same file.
                String uwidFileName = kotlin.text.d.V(name, name) + "_uwid.bin";
                File uwidFile = new File(indexFile.getParentFile(), uwidFileName);
                if (uwidFile.exists()) {
                    byte[] uwidFileBytes = FileBytesReader.read(uwidFile);
                    // Entry i of the int view holds the UWID for FAISS id i; a 400-byte file gives
                    // 100 entries.
                    this.uwidBuffer = ByteBuffer.wrap(uwidFileBytes).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
                    WelderexLogApi.INSTANCE.nLog("[HdxFaissIndex] Loaded UWID table: " + uwidFile.getName() + ", size=" + uwidFileBytes.length + " bytes, capacity=" + uwidBuffer.capacity());
                } else {
                    WelderexLogApi.INSTANCE.wLog("[HdxFaissIndex] UWID file not found: " + uwidFile.getName());
                }
            } catch (Exception e) {
                // A failed table load still leaves the index usable, with each lookup reading the
                // file.
                WelderexLogApi.INSTANCE.exception("HdxFaissIndex", e, "Failed to load UWID table");
            }
        } else {
            // indexPtr stays 0 here, so later searches return an empty list.
            WelderexLogApi.INSTANCE.eLog("[HdxFaissIndex] loadIndex() failed " + indexFile.getName() + " not exist");
        }
    }

    /**
     * 检索与向量最相近的最多 20 个结果，跳过负数与重复的 id，
     * 并将其映射为 UWID；映射失败的结果被丢弃。
     */
    public final List search(Context context, String str, float[] vector) {
        NullChecks.checkNotNullParameter(context, "context");
        if (this.indexPtr == 0) {
            WelderexLogApi.INSTANCE.eLog("[HdxFaissIndex] search() failed, index " + this.indexFile.getName() + " not loaded");
            return EmptyList.INSTANCE;
        } else {
            // The query always asks for 20 neighbours; count is how many slots the native call
            // filled, and it bounds the loop.
            long[] ids = new long[20];
            long[] values = new long[20];
            int count = HdxSearchBridge.instance.searchFaiss(this.indexPtr, vector, 20, ids, values);
            HashSet seen = new HashSet(count);
            ArrayList items = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                long id = ids[i];
                // Negative ids and repeats are skipped; for ids 5, -1, 5, 9 only 5 and 9 are
                // looked up.
                if (id >= 0 && !seen.contains(id)) {
                    seen.add(Long.valueOf(id));
                    int uwidAtIndex = getUwidAtIndex(id);
                    // Hits whose lookup fails, or whose stored UWID is negative, are dropped, so
                    // the list can be shorter than count.
                    if (uwidAtIndex >= 0) {
                        items.add(new AppSearchWordItem(null, values[i], 3, uwidAtIndex));
                    }
                }
            }
            return items;
        }
    }

    /**
     * 释放本地索引，并清空 UWID 缓冲区
     */
    @Override
    public final void close() {
        // Resetting the pointer to 0 makes a second close do nothing and turns later searches into
        // empty results.
        if (this.indexPtr != 0) {
            HdxSearchBridge.instance.freeFaissIndex(this.indexPtr);
            WelderexLogApi.INSTANCE.nLog("[HdxFaissIndex] freeIndex() " + this.indexFile.getName());
            this.indexPtr = 0;
        }
        this.uwidBuffer = null;
    }

    /** 读取指定位置的 UWID，映射表未载入内存时直接从文件读取；失败时返回 -1 */
    private int getUwidAtIndex(long index) {
        IntBuffer buffer = this.uwidBuffer;
        // Without a loaded table, each call opens the file, reads one entry and closes the file
        // again in the finally block.
        if (buffer == null) {
            FileInputStream inputStream = null;
            try {
                String name = this.indexFile.getName();
                NullChecks.checkNotNullExpressionValue(name, "indexFile.name");
                String uwidFileName = kotlin.text.d.V(name, name) + "_uwid.bin";
                File uwidFile = new File(this.indexFile.getParentFile(), uwidFileName);
                if (!uwidFile.exists()) {
                    WelderexLogApi.INSTANCE.eLog("[HdxFaissIndex] getUwidAtIndex() file=" + uwidFile.getName() + " not exist");
                    return -1;
                } else {
                    // 每个 UWID 占 4 字节（大端序）
                    long offset = index * 4;
                    // Index 10 gives offset 40, so the file must be at least 44 bytes long for the
                    // read to go ahead.
                    if (4 + offset > uwidFile.length()) {
                        WelderexLogApi.INSTANCE.eLog("[HdxFaissIndex] getUwidAtIndex() index=" + index + " out of bounds");
                        return -1;
                    } else {
                        inputStream = new FileInputStream(uwidFile);
                        FileChannel channel = inputStream.getChannel();
                        ByteBuffer readBuffer = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
                        // A short read counts as a failed lookup.
                        if (channel.read(readBuffer, offset) != 4) {
                            return -1;
                        } else {
                            // Flip moves the position back to 0, so getInt reads the four bytes
                            // just filled.
                            readBuffer.flip();
                            return readBuffer.getInt();
                        }
                    }
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception("HdxFaissIndex", e, "getUwidAtIndex() index=" + this.indexFile.getName() + " index=" + index);
                return -1;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                        // ignore
                    }
                }
            }
        } else {
            // A loaded table is read directly, and positions outside 0 to limit minus one return
            // -1; on a 100-entry table, index 100 fails.
            int position = (int) index;
            if (position >= 0 && position < buffer.limit()) {
                return buffer.get(position);
            }
            WelderexLogApi.INSTANCE.eLog("[HdxFaissIndex] getUwidAtIndex() index=" + position + " out of buffer bounds " + buffer.limit());
            return -1;
        }
    }
}
