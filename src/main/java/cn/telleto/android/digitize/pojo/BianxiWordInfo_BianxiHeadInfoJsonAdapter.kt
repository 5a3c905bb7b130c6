/*
 * Converts a BianxiWordInfo.BianxiHeadInfo to and from a JSON object with keys "word", "chn",
 * "def", "pos", "pinyin" and "pron". The first five are nullable strings that share a single
 * delegate, and "pron" is a list of DictWord.DictPronounce read through a list delegate. Parsing
 * records each key it sees with a flag and copies only those values onto a new instance. Writing
 * emits all six keys in the order above.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BianxiWordInfo_BianxiHeadInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BianxiWordInfo.BianxiHeadInfo>() {
  /**
   * selectName returns 0 to 5 in this order, and the branches in fromJson rely on it, so a new key
   * must be appended with its own branch and flag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("word", "chn", "def", "pos", "pinyin", "pron")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "word")

  /**
   * The parameterized type asks Moshi for an adapter for List<DictWord.DictPronounce>, so the list
   * elements are read and written as DictPronounce objects.
   */
  private val nullableListOfDictPronounceAdapter: JsonAdapter<List<DictWord.DictPronounce>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DictWord.DictPronounce::class.java), emptySet(), "pron")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiHeadInfo)") }

  override fun fromJson(reader: JsonReader): BianxiWordInfo.BianxiHeadInfo {
    var word_: String? = null
    var chn_: String? = null
    var def_: String? = null
    var pos_: String? = null
    var pinyin_: String? = null
    var pron_: List<DictWord.DictPronounce>? = null
    var word_Set: Boolean = false
    var chn_Set: Boolean = false
    var def_Set: Boolean = false
    var pos_Set: Boolean = false
    var pinyin_Set: Boolean = false
    var pron_Set: Boolean = false
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      // Unknown names give -1 and are skipped with their value, so extra fields in the input do
      // not stop parsing.
      val options_0: Int = reader.selectName(options)
      when (options_0) {
        0 -> {
          word_ = nullableStringAdapter.fromJson(reader) as String?
          word_Set = true
        }
        1 -> {
          chn_ = nullableStringAdapter.fromJson(reader) as String?
          chn_Set = true
        }
        2 -> {
          def_ = nullableStringAdapter.fromJson(reader) as String?
          def_Set = true
        }
        3 -> {
          pos_ = nullableStringAdapter.fromJson(reader) as String?
          pos_Set = true
        }
        4 -> {
          pinyin_ = nullableStringAdapter.fromJson(reader) as String?
          pinyin_Set = true
        }
        5 -> {
          pron_ =
              nullableListOfDictPronounceAdapter.fromJson(reader) as List<DictWord.DictPronounce>?
          pron_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"word":"a","pron":null} sets word to "a" and pron to null, leaving chn, def, pos
    // and pinyin as the no-argument constructor set them.
    val result: BianxiWordInfo.BianxiHeadInfo = BianxiWordInfo.BianxiHeadInfo().apply {
      if (word_Set) {
        this.word = word_
      }
      if (chn_Set) {
        this.chn = chn_
      }
      if (def_Set) {
        this.def = def_
      }
      if (pos_Set) {
        this.pos = pos_
      }
      if (pinyin_Set) {
        this.pinyin = pinyin_
      }
      if (pron_Set) {
        this.pron = pron_
      }
    }
    return result
  }

  /**
   * A null head must be handled by the caller or by a nullSafe wrapper; null field values are
   * passed on to the delegates.
   */
  override fun toJson(writer: JsonWriter, value_: BianxiWordInfo.BianxiHeadInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("word")
    nullableStringAdapter.toJson(writer, value_.word)
    writer.name("chn")
    nullableStringAdapter.toJson(writer, value_.chn)
    writer.name("def")
    nullableStringAdapter.toJson(writer, value_.def)
    writer.name("pos")
    nullableStringAdapter.toJson(writer, value_.pos)
    writer.name("pinyin")
    nullableStringAdapter.toJson(writer, value_.pinyin)
    writer.name("pron")
    nullableListOfDictPronounceAdapter.toJson(writer, value_.pron)
    writer.endObject()
  }
}
