/*
 * Converts AppWordModel to and from JSON objects through child adapters obtained from the Moshi
 * instance at construction. Reading walks the object's keys once, keeps each recognised value in a
 * local, and records in an int bit mask which optional properties appeared; unknown keys are
 * skipped. When every optional key appeared, the public constructor is called directly. Otherwise
 * the default-argument constructor is looked up once by reflection, cached, and given the mask so
 * that absent properties take their null defaults. Writing emits all nineteen names in one fixed
 * order.
 */
package cn.telleto.android.digitize.module.compose

import com.squareup.moshi.internal.Util
import welderex.hub.JsonAdapter
import com.squareup.moshi.JsonReader
import welderex.hub.JsonWriter
import welderex.hub.Moshi
import welderex.hub.MoshiTypes
import java.lang.reflect.Constructor

class AppWordModelJsonAdapter(
    moshi: Moshi
): JsonAdapter<AppWordModel>() {
    /**
     * Key names in the order selectName matches them: index i here selects when-branch i in
     * fromJson and, for optional keys, bit i of the mask, so reordering this list without changing
     * both breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uwid", "parentUwid",
        "parentWord", "word", "key", "pron", "def", "chn", "chdef", "pos", "level", "tense",
        "bar", "prev", "next", "dtype", "local", "pinyin", "renqun")

    /**
     * Non-null String adapter, used only for uwid; every other string property shares
     * nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uwid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parentUwid")

    /**
     * Built as a parameterized List type so each element is read and written with the adapter
     * Moshi resolves for DictPronounce.
     */
    private val nullableDictPronounceListAdapter: JsonAdapter<List<AppWordModel.DictPronounce>?> =
        moshi.adapter(MoshiTypes.newParameterizedType(List::class.java, AppWordModel.DictPronounce::class.java),
            emptySet(), "pron")

    private val nullableStringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(MoshiTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "bar")

    /**
     * Looked up through the boxed Integer class because renqun is a nullable Int.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "renqun")

    @Volatile
    private var constructorRef: Constructor<AppWordModel>? = null

    /**
     * Reads one JSON object into an AppWordModel; it throws if uwid is absent or explicitly null,
     * while any other key may be absent, null or repeated, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): AppWordModel {
        var uwid: String? = null
        var parentUwid: String? = null
        var parentWord: String? = null
        var word: String? = null
        var key: String? = null
        var pron: List<AppWordModel.DictPronounce>? = null
        var def: String? = null
        var chn: String? = null
        var chdef: String? = null
        var pos: String? = null
        var level: String? = null
        var tense: String? = null
        var bar: List<String>? = null
        var prev: String? = null
        var next: String? = null
        var dtype: String? = null
        var local: String? = null
        var pinyin: String? = null
        var renqun: Int? = null
        // Starts with all 32 bits set, meaning every property is still missing; each optional key
        // found clears its own bit i, its index in options, whether its value is null or not.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed together with their values so the reader
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // uwid clears no bit because it has no default: a JSON null is rejected right
                // here, and a missing key is caught after the loop.
                0 -> uwid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uwid",
                    "uwid", reader)
                1 -> {
                    parentUwid = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFD clears bit 1 for parentUwid; the branches below clear bits 2 to
                    // 18 the same way, one bit per option index.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    parentWord = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    word = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    pron = nullableDictPronounceListAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    def = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    chn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    chdef = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    pos = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    tense = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    bar = nullableStringListAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    prev = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    dtype = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    local = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    pinyin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    renqun = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so no defaults are needed
        return if (mask == 0xFFF80001.toInt()) {
            // A missing uwid is reported here rather than in the loop, because the loop only sees
            // keys that exist.
            AppWordModel(uwid = uwid ?: throw Util.missingProperty("uwid", "uwid", reader),
                parentUwid = parentUwid,
                parentWord = parentWord,
                word = word,
                key = key,
                pron = pron,
                def = def,
                chn = chn,
                chdef = chdef,
                pos = pos,
                level = level,
                tense = tense,
                bar = bar,
                prev = prev,
                next = next,
                dtype = dtype,
                local = local,
                pinyin = pinyin,
                renqun = renqun)
        } else {
            // Reads the volatile field once into a local so the null check and the later call use
            // the same value.
            var constructor = constructorRef
            if (constructor == null) {
                // Signature of Kotlin's synthetic default-argument constructor: the nineteen
                // property types, then an Int mask whose set bits tell it which parameters to
                // replace with their defaults, then the marker type that keeps it distinct from
                // the public constructor.
                constructor = AppWordModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Integer::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }

            // The mask is passed as it is: bits still set for absent optional properties make the
            // constructor use their null defaults, and null fills the marker slot. uwid is checked
            // first because arguments are evaluated before the call.
            constructor.newInstance(uwid ?: throw Util.missingProperty("uwid", "uwid", reader),
                parentUwid, parentWord, word, key, pron, def, chn, chdef, pos, level, tense, bar,
                prev, next, dtype, local, pinyin, renqun, mask, null)
        }
    }

    /**
     * Hands every property, null or not, to its adapter in the same order as options; a null model
     * is refused instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: AppWordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uwid")
        stringAdapter.toJson(writer, value.uwid)

        writer.name("parentUwid")
        nullableStringAdapter.toJson(writer, value.parentUwid)

        writer.name("parentWord")
        nullableStringAdapter.toJson(writer, value.parentWord)

        writer.name("word")
        nullableStringAdapter.toJson(writer, value.word)

        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)

        writer.name("pron")
        nullableDictPronounceListAdapter.toJson(writer, value.pron)

        writer.name("def")
        nullableStringAdapter.toJson(writer, value.def)

        writer.name("chn")
        nullableStringAdapter.toJson(writer, value.chn)

        writer.name("chdef")
        nullableStringAdapter.toJson(writer, value.chdef)

        writer.name("pos")
        nullableStringAdapter.toJson(writer, value.pos)

        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)

        writer.name("tense")
        nullableStringAdapter.toJson(writer, value.tense)

        writer.name("bar")
        nullableStringListAdapter.toJson(writer, value.bar)

        writer.name("prev")
        nullableStringAdapter.toJson(writer, value.prev)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.name("dtype")
        nullableStringAdapter.toJson(writer, value.dtype)
        writer.name("local")
        nullableStringAdapter.toJson(writer, value.local)
        writer.name("pinyin")
        nullableStringAdapter.toJson(writer, value.pinyin)

        writer.name("renqun")
        nullableIntegerAdapter.toJson(writer, value.renqun)

        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the built string: 21 characters for the prefix, 12 for
        // AppWordModel and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("AppWordModel")
            append(')')
        }
    }
}
