/*
 * Converts ReadTextUnderlineBean to and from a JSON object with nine named keys, handing each
 * value to a Moshi adapter for its type. fromJson reads keys in any order and skips unknown ones.
 * It also records in a bit mask which of the five constructor parameters appeared. The object is
 * then built directly, or through a cached reflective constructor that fills the missing
 * parameters with defaults. The other four properties are assigned after construction, so if a key
 * is absent the constructor's value stays; toJson writes all nine keys in a fixed order.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ReadTextUnderlineBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ReadTextUnderlineBean>() {

    /**
     * selectName returns a position in this list, so the numbered when branches in fromJson rely
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dtype",
            "chapterId", "type", "startPos", "endPos", "chapterTitle", "content", "modifyTime",
            "progress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "dtype")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "type")

    /**
     * This adapter is kept apart from stringAdapter because chapterTitle and content accept JSON
     * null, while a null from stringAdapter is rejected through unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "chapterTitle")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "modifyTime")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "progress")

    /**
     * The constructor is looked up on first need and reused; it is volatile so other threads see
     * it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReadTextUnderlineBean>? = null

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(ReadTextUnderlineBean)").toString()
    }


    override fun fromJson(reader: JsonReader): ReadTextUnderlineBean {


        reader.beginObject()
        // The mask starts with every bit set, and each constructor key that is read clears its own
        // bit: dtype clears bit 0 and so on, up to endPos at bit 4.
        var mask0 = -1
        var dtype: String? = null
        var chapterId: String? = null
        // Zero only fills a primitive argument; if the key is absent its mask bit stays set, and
        // the constructor uses its default instead.
        var type: Int? = 0
        var startPos: Int? = 0
        var endPos: Int? = 0
        var chapterTitle: String? = null
        // The flag separates an explicit JSON null, which is assigned, from an absent key, which
        // keeps the constructor's value.
        var chapterTitleSet = false
        var content: String? = null
        var contentSet = false
        var modifyTime: Long? = null
        var progress: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dtype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dtype",
                            "dtype", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    chapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId", "chapterId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    startPos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startPos", "startPos", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    endPos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPos",
                            "endPos", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    chapterTitle = nullableStringAdapter.fromJson(reader)
                    chapterTitleSet = true
                }
                6 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }

                7 -> modifyTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifyTime", "modifyTime", reader)

                8 -> progress = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
            }
        }
        reader.endObject()
        // Reading all five keys leaves exactly 0xFFFFFFE0. For example, with only dtype and
        // chapterId present the mask is 0xFFFFFFFC, so the reflective branch runs with bits 2 to 4
        // still set.
        val result: ReadTextUnderlineBean = if (mask0 == 0xFFFFFFE0.toInt()) {
            ReadTextUnderlineBean(dtype as String, chapterId as String, type as Int, startPos
                    as Int, endPos as Int)
        } else {
            val constructorRef = this.constructorRef ?:
            ReadTextUnderlineBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            constructorRef.newInstance(dtype, chapterId, type, startPos, endPos, mask0, null)
        }
        if (chapterTitleSet) {
            result.chapterTitle = chapterTitle
        }
        if (contentSet) {
            result.content = content
        }
        // An absent key keeps the constructor's value; a JSON null for these keys has already
        // thrown above.
        result.modifyTime = modifyTime ?: result.modifyTime
        result.progress = progress ?: result.progress
        return result
    }


    override fun toJson(writer: JsonWriter, value_: ReadTextUnderlineBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, the nullable strings included, in the same order as options.
        writer.beginObject()
        writer.name("dtype")
        stringAdapter.toJson(writer, value_.dtype)
        writer.name("chapterId")
        stringAdapter.toJson(writer, value_.chapterId)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("startPos")
        intAdapter.toJson(writer, value_.startPos)
        writer.name("endPos")
        intAdapter.toJson(writer, value_.endPos)
        writer.name("chapterTitle")
        nullableStringAdapter.toJson(writer, value_.chapterTitle)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("modifyTime")
        longAdapter.toJson(writer, value_.modifyTime)
        writer.name("progress")
        floatAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }
}
