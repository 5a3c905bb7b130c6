/*
 * Converts JSON objects to and from UpdateBean, reading an optional ServerAppInfo, two optional
 * strings and a required integer state. Unlike the nullable fields, state has no seen-flag. A null
 * value is rejected while reading, and a missing key simply leaves the constructor's value in
 * place.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class UpdateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBean>() {
    private val options: Options = Options.of("app", "msg", "servertime", "state")

    private val nullableServerAppInfoAdapter: JsonAdapter<ServerAppInfo?> = moshi.adapter(ServerAppInfo::class.java, emptySet(), "app")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * Built from the primitive int class, unlike the boxed types used for the nullable fields, so
     * state is treated as a value that must be non-null whenever its key is present.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): UpdateBean {
        var _reader = reader
        // Begin object.
        _reader.beginObject()
        var app: ServerAppInfo? = null
        var msg: String? = null
        var servertime: String? = null
        var state: Int? = null

        var appSet = false
        var msgSet = false
        var servertimeSet = false

        // Loop while the object has more names; each name is matched against options.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    app = nullableServerAppInfoAdapter.fromJson(_reader)
                    appSet = true
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(_reader)
                    msgSet = true
                }
                2 -> {
                    servertime = nullableStringAdapter.fromJson(_reader)
                    servertimeSet = true
                }
                3 -> {
                    state = intAdapter.fromJson(_reader)
                    // A null state is not allowed.
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", _reader)
                    }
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
        val result = UpdateBean()
        result.apply {
            if (appSet) {
                this.app = app
            }
            if (msgSet) {
                this.msg = msg
            }
            if (servertimeSet) {
                this.servertime = servertime
            }
            // A null local here can only mean the key was absent, so the Elvis operator keeps the
            // value UpdateBean() assigned; {"state":2} sets it to 2.
            this.state = state ?: this.state
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UpdateBean?) {
        var _value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Begin object; each x(...) writes a property name.
        writer.beginObject()
        writer.name("app")
        nullableServerAppInfoAdapter.toJson(writer, _value.app)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, _value.msg)
        writer.name("servertime")
        nullableStringAdapter.toJson(writer, _value.servertime)
        writer.name("state")
        // Written on every call with no null branch, because the state value is passed straight to
        // the int adapter.
        intAdapter.toJson(writer, _value.state)
        // End object.
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(UpdateBean)") }
}
