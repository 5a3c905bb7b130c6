/*
 * Converts WenkuTagInfo to and from JSON objects with the keys dtype, chapterId, startPos and
 * endPos, plus date, using Moshi. fromJson accepts keys in any order through the options table and
 * requires startPos and endPos. It records in mask0 whether date appeared: if it did, the
 * constructor is called directly, and if not, a defaults constructor found by reflection is called
 * so that WenkuTagInfo's own default for date applies. That reflective constructor is looked up
 * once and cached in constructorRef, and toJson always writes all five keys in a fixed order.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WenkuTagInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WenkuTagInfo>() {
    /**
     * selectName returns the position of a key in this table (0 for dtype up to 4 for date), so
     * the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dtype", "chapterId",
        "startPos", "endPos", "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dtype")

    /**
     * Used for startPos and endPos, which must be present and non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "startPos")

    /**
     * The boxed Int type lets a JSON null date stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "date")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only means the
     * lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<WenkuTagInfo>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WenkuTagInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): WenkuTagInfo {
        // Bit 4 (0x10) set means date was not read and its default must be used; -1 starts with
        // every bit set.
        var mask0 = -1
        reader.beginObject()

        var dtype: String? = null
        var chapterId: String? = null
        var startPos: Int? = null
        var endPos: Int? = null
        var date: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dtype = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    chapterId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    startPos = intAdapter.fromJson(reader)
                    // A JSON null here throws unexpectedNull at once instead of being reported
                    // later as a missing property.
                    if (startPos == null) {
                        throw Util.unexpectedNull("startPos", "startPos", reader)
                    }
                }
                3 -> {
                    endPos = intAdapter.fromJson(reader)
                    if (endPos == null) {
                        throw Util.unexpectedNull("endPos", "endPos", reader)
                    }
                }
                4 -> {
                    date = nullableIntAdapter.fromJson(reader)
                    // Clears bit 4 even for a JSON null, so an explicit null overrides the
                    // default: -1 and 0xffffffef gives 0xffffffef.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // This value means date was read, so no parameter needs its default.
        return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            WenkuTagInfo(
                dtype = dtype,
                chapterId = chapterId,
                startPos = startPos ?: throw Util.missingProperty("startPos", "startPos", reader),
                endPos = endPos ?: throw Util.missingProperty("endPos", "endPos", reader),
                date = date
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    WenkuTagInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor: the five values, then mask0 (-1 when date
            // was absent, telling it to fill date's default), then the null marker.
            localConstructor.newInstance(
                // positional primitives and defaults
                dtype,
                chapterId,
                startPos ?: throw Util.missingProperty("startPos", "startPos", reader),
                endPos ?: throw Util.missingProperty("endPos", "endPos", reader),
                date,
                mask0,
                // default constructor marker
                null
            )
        }
    }

    /**
     * Null is rejected here; nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: WenkuTagInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dtype")
        nullableStringAdapter.toJson(writer, value_.dtype)
        writer.name("chapterId")
        nullableStringAdapter.toJson(writer, value_.chapterId)
        writer.name("startPos")
        intAdapter.toJson(writer, value_.startPos)
        writer.name("endPos")
        intAdapter.toJson(writer, value_.endPos)
        writer.name("date")
        nullableIntAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
