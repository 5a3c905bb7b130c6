package welderex.hub

import cn.telleto.android.digitize.pojo.DictWord
import com.google.gson.Gson
import com.google.gson.JsonParseException

/** This text read as a DictWord's JSON with [gson]; null when it is no such JSON. */
fun String.toDictWord(gson: Gson): DictWord? =
    try {
        gson.fromJson(this, DictWord::class.java)
    } catch (e: JsonParseException) {
        null
    }
