/*
 * Reads and writes the JSON for HomeModulePriceInfo with Moshi: seven string keys, a list of
 * strings under dependence and a list of HomeModulePriceSubInfo under quantity_subs. Delegate
 * adapters are created once per adapter instance. The sub-info list hands each element to the
 * adapter Moshi supplies for HomeModulePriceSubInfo. fromJson gathers recognised keys into locals
 * with presence flags and then copies only the present ones onto a no-arg instance, so defaults
 * survive missing keys. toJson writes all nine keys in the same order as options.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo
import welderex.hub.LogFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class HomeModuleInfo_HomeModulePriceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeModulePriceInfo>() {
  /**
   * selectName returns an index from 0 to 8 in this order, title as 0 through quantity_subs as 8,
   * and each when branch below is tied to one index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "grant", "dtype",
    "price", "vip_price", "orprice", "dependence", "quantity_subs")

  /**
   * Shared by every string key, prices included. price, vip_price and orprice stay text, so no
   * numeric parsing or rounding happens here; a JSON number such as 9.9 is read as the string
   * "9.9".
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "dependence")

  /**
   * Elements are decoded by Moshi's adapter for HomeModulePriceSubInfo, and a failure in any
   * element aborts the whole fromJson.
   */
  private val nullableListOfHomeModulePriceSubInfoAdapter:
      JsonAdapter<List<HomeModulePriceSubInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        HomeModulePriceSubInfo::class.java), emptySet(), "quantity_subs")

  override fun toString(): String = LogFormatter.newStringAppend(56,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModulePriceInfo)", "toString(...)")

  override fun fromJson(reader: JsonReader): HomeModulePriceInfo {
    var title: String? = null
    var titleSet = false
    var subtitle: String? = null
    var subtitleSet = false
    var grant: String? = null
    var grantSet = false
    var dtype: String? = null
    var dtypeSet = false
    // Each of the three price strings carries its own flag, so an explicit null price clears the
    // default while an absent one keeps it.
    var price: String? = null
    var priceSet = false
    var vip_price: String? = null
    var vip_priceSet = false
    var orprice: String? = null
    var orpriceSet = false
    var dependence: List<String>? = null
    var dependenceSet = false
    var quantity_subs: List<HomeModulePriceSubInfo>? = null
    var quantity_subsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are skipped with their complete value, so the loop resumes
          // on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          subtitleSet = true
        }
        2 -> {
          grant = nullableStringAdapter.fromJson(reader)
          grantSet = true
        }
        3 -> {
          dtype = nullableStringAdapter.fromJson(reader)
          dtypeSet = true
        }
        4 -> {
          price = nullableStringAdapter.fromJson(reader)
          priceSet = true
        }
        5 -> {
          vip_price = nullableStringAdapter.fromJson(reader)
          vip_priceSet = true
        }
        6 -> {
          orprice = nullableStringAdapter.fromJson(reader)
          orpriceSet = true
        }
        7 -> {
          dependence = nullableListOfStringAdapter.fromJson(reader)
          dependenceSet = true
        }
        8 -> {
          // A JSON null here stores null and still sets the flag, so the result's list becomes
          // null rather than keeping its default.
          quantity_subs = nullableListOfHomeModulePriceSubInfoAdapter.fromJson(reader)
          quantity_subsSet = true
        }
      }
    }
    reader.endObject()
    // Properties absent from the JSON keep the defaults of the no-arg constructor
    val result = HomeModulePriceInfo()
    if (titleSet) {
      result.title = title
    }
    if (subtitleSet) {
      result.subtitle = subtitle
    }
    if (grantSet) {
      result.grant = grant
    }
    if (dtypeSet) {
      result.dtype = dtype
    }
    if (priceSet) {
      result.price = price
    }
    if (vip_priceSet) {
      result.vip_price = vip_price
    }
    if (orpriceSet) {
      result.orprice = orprice
    }
    if (dependenceSet) {
      result.dependence = dependence
    }
    if (quantity_subsSet) {
      result.quantity_subs = quantity_subs
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: HomeModulePriceInfo?) {
    // A null instance throws; only a nullSafe() wrapper lets null through as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)

    writer.name("grant")
    nullableStringAdapter.toJson(writer, value_.grant)

    writer.name("dtype")
    nullableStringAdapter.toJson(writer, value_.dtype)

    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)

    writer.name("vip_price")
    nullableStringAdapter.toJson(writer, value_.vip_price)

    writer.name("orprice")
    nullableStringAdapter.toJson(writer, value_.orprice)

    // dependence and quantity_subs are written by their list delegates, element by element, after
    // the seven strings.
    writer.name("dependence")
    nullableListOfStringAdapter.toJson(writer, value_.dependence)

    writer.name("quantity_subs")
    nullableListOfHomeModulePriceSubInfoAdapter.toJson(writer, value_.quantity_subs)

    writer.endObject()
  }
}
