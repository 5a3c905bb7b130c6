/*
 * Describes a training lesson's parts and their order as nested string lists mapped by Gson. Every
 * field is nullable and starts as null, so keys missing from the JSON stay null rather than
 * becoming empty lists.
 */
package cn.telleto.android.digitize.pojo

import com.google.gson.annotations.SerializedName

class ReadTraningStructure {
    var lesson : ReadTraningLesson? = null
    var order : MutableList<String>? =  null

    data class ReadTraningLesson(
        var say : SayLevel? =null,
        var read : MutableList<String>? = null,
        var learn : LearnLevel? = null
    )

    data class LearnLevel(
        @SerializedName("reading")
        var reading : MutableList<String>? = null,
        @SerializedName("listening")
        var listening : MutableList<String>? = null
    )

    data class SayLevel(
        @SerializedName("basic")
        var basic : MutableList<String>? = null,
        @SerializedName("advanced")
        var advanced : MutableList<String>? = null
    )
}
