/*
 * Holds one word's dictionary data in mutable, nullable fields, nested from senses to collocations
 * to example groups to single examples. The Gson annotations name the JSON keys for two example
 * fields. The one method parses the gramref string as XML and returns two attributes of its first
 * er element.
 */
package cn.telleto.android.digitize.pojo

import com.google.gson.annotations.SerializedName
import welderex.hub.CharsetHolder
import welderex.hub.TypedPair
import java.io.ByteArrayInputStream
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

data class DailyWordSensesEntity(
    var word: String
) {
    var title: String? = null
    var gramref: String? = null
    var tran: String? = null
    var pos: String? = null
    var sense: MutableList<SenseItem>? = null

    var def: String? = null
    /**
     * Top-level collocations, kept apart from the per-sense lists in sense.
     */
    var cont: MutableList<Collocation>? = null

    // Reads the "subuwid" and "type" attributes of the first <er> element in gramref; empty pair if absent or unparsable.
    fun getGrammerRefParam(): TypedPair<String, String> {
        if (gramref.isNullOrEmpty()) {
            return TypedPair("", "")
        }

        try {
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            // External entities are never resolved.
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            // The text is encoded with the shared CharsetHolder charset before the parser reads it
            // as bytes.
            val xmlInput =  ByteArrayInputStream(this.gramref!!.toByteArray(CharsetHolder.charset))
            val doc = builder.parse(xmlInput)
            val erList = doc.getElementsByTagName("er")
            // Only the first er element is read; any later ones are ignored.
            if (erList.length > 0) {
                val erNode = erList.item(0) as Element
                // The DOM getAttribute returns an empty string for a missing attribute, so either
                // half of the pair can be empty even on success.
                val sectionId = erNode.getAttribute("subuwid")
                val type = erNode.getAttribute("type")
                return TypedPair(sectionId, type)
            }
        } catch (e: Exception) {
            // Malformed XML is logged here and falls through to the empty pair below.
            e.printStackTrace()
        }

        return TypedPair("", "")
    }

    data class SenseItem(
        var heading: String? = null,
        var cont: MutableList<Collocation>? = null,
        var secheading: String? = null,
        var expl: String? = null,
    )

    data class Collocation(
        var colloc: String? = null,
        var colloctran: String? = null,
        var def: String? = null,
        var cross: String? = null,
        var expl: String? = null,
        var example: MutableList<ExampleData>? = null,
        var uwid: Long? = null
    )

    data class ExampleData(
        var data: MutableList<ExampleDetail>? = null
    )

    /**
     * A single example sentence, linked to its parent entry by parentUwid.
     */
    data class ExampleDetail(
        var def: String? = null,
        @SerializedName("exampleUwid") var exampleUwid: Long? = null,
        @SerializedName("parentUwid") var parentUwid: Long? = null,
        var word: String? = null,
    )
}
