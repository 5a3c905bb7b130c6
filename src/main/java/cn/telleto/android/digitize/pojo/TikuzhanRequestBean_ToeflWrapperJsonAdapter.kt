/*
 * Converts JSON objects to and from TikuzhanRequestBean.ToeflWrapper. Its course property travels
 * under the JSON key "res" and is decoded by Moshi's adapter for ToeflCourse, so the nested object
 * is parsed by that class's own adapter. Reading follows the same pattern as the course adapter:
 * values and seen-flags are collected first, then copied onto a freshly constructed wrapper.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class TikuzhanRequestBean_ToeflWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<TikuzhanRequestBean.ToeflWrapper>() {
    /**
     * Index 2 is "res", not "course": the JSON key differs from the property it fills, so renaming
     * the property must leave this string unchanged.
     */
    private val options: Options = Options.of("subjectType", "adType", "res")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subjectType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "adType")

    /**
     * The "course" argument names the property, while the JSON key it reads and writes is "res".
     */
    private val nullableToeflCourseAdapter: JsonAdapter<TikuzhanRequestBean.ToeflCourse?> = moshi.adapter(TikuzhanRequestBean.ToeflCourse::class.java, emptySet(), "course")

    override fun fromJson(reader: JsonReader): TikuzhanRequestBean.ToeflWrapper {
        var _reader = reader
        // Begin object.
        _reader.beginObject()
        var subjectType: String? = null
        var adType: Int? = null
        var course: TikuzhanRequestBean.ToeflCourse? = null

        var subjectTypeSet = false
        var adTypeSet = false
        var courseSet = false

        // Loop while the object has more names; each name is matched against options.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    subjectType = nullableStringAdapter.fromJson(_reader)
                    subjectTypeSet = true
                }
                1 -> {
                    adType = nullableIntAdapter.fromJson(_reader)
                    adTypeSet = true
                }
                2 -> {
                    // The whole nested object is consumed by the course adapter before the loop
                    // asks for the next name.
                    course = nullableToeflCourseAdapter.fromJson(_reader)
                    courseSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // End object.
        _reader.endObject()
        val result = TikuzhanRequestBean.ToeflWrapper()
        result.apply {
            if (subjectTypeSet) {
                this.subjectType = subjectType
            }
            if (adTypeSet) {
                this.adType = adType
            }
            // A missing "res" key leaves the wrapper's default course, while an explicit null
            // replaces it with null.
            if (courseSet) {
                this.course = course
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TikuzhanRequestBean.ToeflWrapper?) {
        var _value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Begin object; each x(...) writes a property name.
        writer.beginObject()
        writer.name("subjectType")
        nullableStringAdapter.toJson(writer, _value.subjectType)
        writer.name("adType")
        nullableIntAdapter.toJson(writer, _value.adType)
        // Written back under "res", mirroring options index 2, so the output can be read again by
        // fromJson.
        writer.name("res")
        nullableToeflCourseAdapter.toJson(writer, _value.course)
        // End object.
        writer.endObject()
    }

    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(TikuzhanRequestBean.ToeflWrapper)") }
}
