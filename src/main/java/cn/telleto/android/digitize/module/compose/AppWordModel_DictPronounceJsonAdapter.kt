/*
 * Converts AppWordModel.DictPronounce to and from JSON, using one nullable String adapter for all
 * five properties. Reading records the keys it finds in a bit mask; if any key is missing, it
 * calls the cached default-argument constructor, found by reflection, so that absent properties
 * default to null. Writing emits the five names in a fixed order.
 */
package cn.telleto.android.digitize.module.compose

import com.squareup.moshi.internal.Util
import welderex.hub.JsonAdapter
import com.squareup.moshi.JsonReader
import welderex.hub.JsonWriter
import welderex.hub.Moshi
import java.lang.reflect.Constructor

class AppWordModel_DictPronounceJsonAdapter(
    moshi: Moshi
): JsonAdapter<AppWordModel.DictPronounce>() {
    /**
     * Index i here selects when-branch i in fromJson and bit i of the mask; all five properties
     * are optional, so each has a bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lang", "v",
        "name", "phon", "pinyin")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "lang")

    @Volatile
    private var constructorRef: Constructor<AppWordModel.DictPronounce>? = null

    override fun fromJson(reader: JsonReader): AppWordModel.DictPronounce {
        var lang: String? = null
        var v: String? = null
        var name: String? = null
        var phon: String? = null
        var pinyin: String? = null
        // Bits 0 to 4 start set; reading lang, v, name, phon or pinyin clears bit 0, 1, 2, 3 or 4
        // respectively, even when the value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lang = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    v = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    phon = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    pinyin = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so no defaults are needed
        return if (mask == 0xFFFFFFE0.toInt()) {
            AppWordModel.DictPronounce(lang, v, name, phon, pinyin)
        } else {
            // Looks up the constructor taking five Strings, the Int mask and the marker type only
            // when nothing is cached yet, storing it through also.
            val constructor = constructorRef
                ?: AppWordModel.DictPronounce::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            constructor.newInstance(lang, v, name, phon, pinyin, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AppWordModel.DictPronounce?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)

        writer.name("v")
        stringAdapter.toJson(writer, value.v)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("phon")
        stringAdapter.toJson(writer, value.phon)

        writer.name("pinyin")
        stringAdapter.toJson(writer, value.pinyin)

        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of the built string: 21 characters for the prefix, 26 for
        // AppWordModel.DictPronounce and 1 for the closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("AppWordModel.DictPronounce")
            append(')')
        }
    }
}
