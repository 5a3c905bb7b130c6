/*
 * Converts AppWordModel.DictionaryItem to and from a JSON object with two String-list keys, allchn
 * and alldef, which share listAdapter, and a String key pos. fromJson records which keys appeared
 * in an int mask and chooses between the direct constructor and a cached reflective constructor
 * that applies defaults for missing keys. toJson writes all three keys in the same order.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.JsonAdapter
import com.squareup.moshi.JsonReader
import welderex.hub.JsonWriter
import welderex.hub.Moshi
import welderex.hub.Types
import welderex.hub.Util
import java.lang.reflect.Constructor

public class AppWordModel_DictionaryItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppWordModel.DictionaryItem>() {
  /**
   * Index order sets the mask bits: allchn 0x1, alldef 0x2, pos 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "allchn",
      "alldef",
      "pos")

  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allchn")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType,
      emptySet(), "pos")

  @Volatile
  private var cachedConstructor: Constructor<AppWordModel.DictionaryItem>? = null

  override fun fromJson(reader: JsonReader): AppWordModel.DictionaryItem {
    var mask = -1
    var allchn: List<String>? = null
    var alldef: List<String>? = null
    var pos: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: skip name and value so reading continues at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          allchn = listAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          alldef = listAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          pos = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the three low bits are cleared, so all keys were present, even if their
    // values were null. Example: only "pos" given leaves 0x1 and 0x2 set, mask is 0xfffffffb, and
    // the reflective path lets allchn and alldef take their defaults.
    if (mask == 0xfffffff8.toInt()) {
      return AppWordModel.DictionaryItem(
          allchn = allchn,
          alldef = alldef,
          pos = pos
      )
    } else {
      val localConstructor = cachedConstructor
      return if (localConstructor == null) {
        // Matches the constructor taking two lists, a String, the int mask and the marker, which
        // is passed as null.
        val constructor = AppWordModel.DictionaryItem::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(allchn,
            alldef,
            pos,
            mask,
            null)
    }
  }

  /**
   * A null model throws; a non-null one always gets all three keys.
   */
  override fun toJson(writer: JsonWriter, value_: AppWordModel.DictionaryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allchn")
    listAdapter.toJson(writer, value_.allchn)
    writer.name("alldef")
    listAdapter.toJson(writer, value_.alldef as List<String>?)
    writer.name("pos")
    stringAdapter.toJson(writer, value_.pos)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppWordModel.DictionaryItem)"
}
