/*
 * Converts a BookRecordBean to and from a six-field JSON object using Moshi. Construction resolves
 * one delegate adapter per value type from the given Moshi instance. fromJson matches each
 * incoming name against a prebuilt options table and collects the values into locals. It then
 * copies them onto a newly constructed bean, so fields missing from the input keep the defaults
 * set by the no-argument constructor. toJson writes all six fields in a fixed order whatever their
 * values.
 */
package cn.telleto.android.digitize.pojo

import welderex.hub.ComposerCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [BookRecordBean]
 */
internal class BookRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BookRecordBean>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val options = Options.of("dtype", "chapterID", "pageInChapter",
            "chapterPageCount", "progress", "modifyTime")

    /**
     * One adapter serves dtype, chapterID and progress.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dtype")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageInChapter")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "modifyTime")

    override fun toString()= ComposerCache.newStringAppend(36, "GeneratedJsonAdapter(BookRecordBean)", "toString(...)")

    override fun fromJson(reader: JsonReader): BookRecordBean {
        var dtype: String? = null
        var chapterID: String? = null
        var pageInChapter: Int? = null
        var chapterPageCount: Int? = null
        var progress: String? = null
        var modifyTime: Long? = null
        // The set flags tell an explicit JSON null apart from an absent key for the nullable
        // fields: {"dtype":null} sets dtype to null on the bean, while input with no dtype key
        // keeps the bean's default.
        var dtype_set = false
        var chapterID_set = false
        var progress_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for any name not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dtype = this.nullableStringAdapter.fromJson(reader)
                    dtype_set = true
                }
                1 -> {
                    chapterID = this.nullableStringAdapter.fromJson(reader)
                    chapterID_set = true
                }
                2 -> {
                    // A null result stops parsing with an exception naming the property, because
                    // this field is only filled from a non-null Int.
                    pageInChapter = (this.intAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("pageInChapter", "pageInChapter", reader))
                }
                3 -> {
                    chapterPageCount = (this.intAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("chapterPageCount", "chapterPageCount", reader))
                }
                4 -> {
                    progress = this.nullableStringAdapter.fromJson(reader)
                    progress_set = true
                }
                5 -> {
                    modifyTime = (this.longAdapter.fromJson(reader)
                        ?: throw Util.missingProperty("modifyTime", "modifyTime", reader))
                }
            }
        }
        reader.endObject()
        // For the three numeric fields, the elvis fallback keeps the constructor default whenever
        // the key never appeared in the input.
        return BookRecordBean().also {
            if (dtype_set)
				it.dtype = dtype
            if (chapterID_set)
				it.chapterID = chapterID
            it.pageInChapter = pageInChapter?: it.pageInChapter
            it.chapterPageCount = chapterPageCount?: it.chapterPageCount
            if (progress_set)
				it.progress = progress
            it.modifyTime = modifyTime?:it.modifyTime
        }
    }

    /**
     * A null bean is rejected, so callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BookRecordBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including null strings; whether a null string field appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dtype")
        this.nullableStringAdapter.toJson(writer, value.dtype)
        writer.name("chapterID")
        this.nullableStringAdapter.toJson(writer, value.chapterID)
        writer.name("pageInChapter")
        this.intAdapter.toJson(writer, value.pageInChapter)
        writer.name("chapterPageCount")
        this.intAdapter.toJson(writer, value.chapterPageCount)
        writer.name("progress")
        this.nullableStringAdapter.toJson(writer, value.progress)
        writer.name("modifyTime")
        this.longAdapter.toJson(writer, value.modifyTime)
        writer.endObject()
    }
}
