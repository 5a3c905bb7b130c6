/*
 * Reads and writes TikuzhanRequestBean as JSON through Moshi, with one delegate adapter per value
 * type created in the constructor. fromJson records each recognised name's value and whether it
 * appeared, then fills a default-constructed bean so absent names keep the bean's defaults. state
 * differs: it is read as a primitive int that cannot be null, and when the name is missing the
 * bean's own state is kept. toJson writes all seven names in a fixed order.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TikuzhanRequestBean].
 */
class TikuzhanRequestBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TikuzhanRequestBean>() {
  /**
   * Name positions match the when branches in fromJson, from list at 0 to state at 6.
   */
  private val options: Options = Options.of("list", "refresh", "expire", "openAppletsdetails", "msg", "servertime", "state")
  /**
   * With type Any, Moshi's object adapter decodes list into maps, lists, strings, Double numbers,
   * booleans or null, without checking its shape.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "list")
  /**
   * javaObjectType selects the boxed Long, whose adapter passes JSON null through; refresh and
   * expire share it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "refresh")
  private val nullableAppletsDetailsInfoAdapter: JsonAdapter<TikuzhanRequestBean.AppletsDetailsInfo?> = moshi.adapter(TikuzhanRequestBean.AppletsDetailsInfo::class.java,
      emptySet(), "openAppletsdetails")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")
  /**
   * javaPrimitiveType selects the primitive int, whose adapter does not accept JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "state")
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(TikuzhanRequestBean)") }

  override fun fromJson(reader: JsonReader): TikuzhanRequestBean {
    var list: Any? = null
    var refresh: Long? = null
    var expire: Long? = null
    var openAppletsdetails: TikuzhanRequestBean.AppletsDetailsInfo? = null
    var msg: String? = null
    var servertime: String? = null
    var state: Int? = null
    var listSet: Boolean = false
    var refreshSet: Boolean = false
    var expireSet: Boolean = false
    var openAppletsdetailsSet: Boolean = false
    var msgSet: Boolean = false
    var servertimeSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = nullableAnyAdapter.fromJson(reader)
          listSet = true
        }
        1 -> {
          refresh = nullableLongAdapter.fromJson(reader)
          refreshSet = true
        }
        2 -> {
          expire = nullableLongAdapter.fromJson(reader)
          expireSet = true
        }
        3 -> {
          openAppletsdetails = nullableAppletsDetailsInfoAdapter.fromJson(reader)
          openAppletsdetailsSet = true
        }
        4 -> {
          msg = nullableStringAdapter.fromJson(reader)
          msgSet = true
        }
        5 -> {
          servertime = nullableStringAdapter.fromJson(reader)
          servertimeSet = true
        }
        6 -> {
          // state needs no set flag because its local stays null only when the name never
          // appeared; a null read is turned into a JsonDataException naming state.
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = TikuzhanRequestBean()
    if(listSet) {
        result.list = list
    }
    if(refreshSet) {
        result.refresh = refresh
    }
    if(expireSet) {
        result.expire = expire
    }
    if(openAppletsdetailsSet) {
        result.openAppletsdetails = openAppletsdetails
    }
    if(msgSet) {
        result.msg = msg
    }
    if(servertimeSet) {
        result.servertime = servertime
    }
    // With no state in the JSON, the value assigned by TikuzhanRequestBean's constructor is left
    // in place.
    result.state = state ?: result.state
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TikuzhanRequestBean?) {
    if (value_ == null) {
      throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
    }
    writer.beginObject()
    writer.name("list")
    nullableAnyAdapter.toJson(writer, value_.list)
    writer.name("refresh")
    nullableLongAdapter.toJson(writer, value_.refresh)
    writer.name("expire")
    nullableLongAdapter.toJson(writer, value_.expire)
    writer.name("openAppletsdetails")
    nullableAppletsDetailsInfoAdapter.toJson(writer, value_.openAppletsdetails)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("servertime")
    nullableStringAdapter.toJson(writer, value_.servertime)
    writer.name("state")
    // state is always written as a number, never as null.
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
