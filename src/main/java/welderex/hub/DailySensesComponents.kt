/*
 * Renders a daily word-sense card in Jetpack Compose: a part-of-speech label, a bordered block
 * with a tinted title header, then either the entry's own collocation list or a capped selection
 * drawn from its nested senses, and finally an optional tappable grammar reference.
 * DailyCollocationScreen reads the current senses and bookmarked ids from the view model and hands
 * them to DictionaryCard, which builds each collocation through DictionaryEntry. Bookmark and
 * grammar-reference taps are not handled here but forwarded upward through the onBookmark and
 * onText callbacks. The star icons keep no local state, so they change only when the caller
 * updates the bookmarked list and the card recomposes.
 */
package welderex.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Takes the senses and bookmarked ids from the view model on each composition and passes both
 * callbacks through unchanged; their defaults do nothing, so a caller that omits them gets a card
 * whose taps have no effect.
 */
@Composable
fun DailyCollocationScreen(viewModel: DailySensesViewModel,
                           onBookmark : (parentId : Long,exampleId : Long,isBookmarked:Boolean) -> Unit = { _, _, _->},
                           onText:(exampleId : String, example: String) -> Unit = {_, _->}
) {
    val senses = viewModel.senses.value
    // These ids are matched as strings against each example row's exampleUwid.toString() inside
    // DictionaryEntry.
    val  bookmarkedWords = viewModel.wordTags.value
    DictionaryCard(senses,onText,onBookmark,bookmarkedWords)
}


/**
 * Chooses between two layouts: when senses.cont has items, every one becomes an entry together
 * with its explanation; otherwise items are pulled from senses.sense under caps. A null pos, title
 * or gramref falls back to an empty string instead of removing its slot, except that gramref's row
 * is skipped.
 */
@Composable
fun DictionaryCard(senses: DailyWordSensesEntity,onText:(exampleId : String, example: String) -> Unit = {_, _->}, onBookmark: (parentId: Long, exampleId: Long, isBookmarked: Boolean) -> Unit = { _, _, _ -> }, bookmarkedWords: List<String> = listOf()) {
   Column(verticalArrangement = Arrangement.Top) {

    Text(senses.pos?:"",
         modifier = Modifier.padding(horizontal = 12.dp),
         style = TextStyle(color = Color(0xFFDE062A), fontSize = 18.sp))
    Column(modifier = Modifier
        .padding(12.dp)
        .fillMaxWidth()
        .border(1.dp, color = Color(0xFFF8E6CB), shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
    ) {

        // Clipped to the same top-rounded shape as the parent's border, so the tinted background
        // does not spill past the rounded corners.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(color = Color(0xFFF8E6CB))
            .padding(horizontal = 12.dp, vertical = if (senses.title == null) {
                // With no title the header drops its vertical padding and draws an empty string,
                // so it shrinks instead of showing an empty padded bar.
                0.dp
            } else {
                8.dp
            },), verticalAlignment = Alignment.CenterVertically)
        {

            StringUiComponents.HtmlTextWithStyle(senses.title?:"",fontColor = Color(0xFFB0876E),fontSize = 14.sp)
        }
    if (!senses.cont.isNullOrEmpty()){
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            // The index is used only to add a 12dp gap above every entry after the first.
            senses.cont?.withIndex()?.forEach { (index, item) ->
                DictionaryEntry(
                    title = if (item.colloc != null) {
                        "<strong><font color='#D7701B'>${item.colloc}</font></strong>&nbsp;&nbsp;${item.colloctran?:""}"
                    }else {
                        // Without colloc the title is null and DictionaryEntry shows no heading,
                        // even when colloctran is set.
                        null
                    },
                    examples = item.example,
                    explanation = item.expl,
                    modifier = if (index > 0) {
                        Modifier.padding(top = 12.dp)
                    }else {
                        Modifier
                    },
                    bookmarkedWords = bookmarkedWords,
                    onBookmark = onBookmark
                )

            }

        }
    }else {
        // Senses stop being shown once two collocations in total have been shown
        var count = 0
        // The count check runs once per sense, before its items, so it only decides whether a
        // sense starts; a started sense renders up to two of its items. Example: if the first
        // sense renders one item, count is 1, so the second sense still renders up to two, and
        // every later sense is skipped.
        senses.sense?.forEach { sense ->
          if (count < 2) {
            Column(modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()) {
                // When both headings are present, secheading is drawn first; each is bold, blue
                // and centered.
                if (sense.secheading != null) {
                    StringUiComponents.HtmlTextWithStyle("<b>${sense.secheading}</b>",
                        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp).align(Alignment.CenterHorizontally),
                        fontColor = Color(0xFF3070C8),
                        fontSize = 17.sp
                    )
                }
                if (sense.heading != null) {
                    StringUiComponents.HtmlTextWithStyle("<b>${sense.heading}</b>",
                        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp).align(Alignment.CenterHorizontally),
                        fontColor = Color(0xFF3070C8),
                        fontSize = 17.sp
                    )
                }
                // The index restarts at 0 for each sense, so the first item of every sense gets no
                // top gap.
                sense.cont?.take(2)?.withIndex()?.forEach { (index,item) ->
                    if (item.def != null) {
                        // The item's definition is drawn above its collocation entry; the entry
                        // gets a null explanation because the sense-level explanation follows the
                        // items.
                        StringUiComponents.HtmlTextWithStyle(item.def?:"" ,
                            modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                            fontColor = Unspecified,
                            fontSize = 15.sp
                        )
                    }
                    DictionaryEntry(
                        title = if (item.colloc == null) {
                            null
                            
                        }
                        else {
                            "<strong><font color='#D7701B'>${item.colloc} &nbsp;</font></strong>${item.colloctran?:""}"
                        },
                        examples = item.example,
                        explanation = null,
                        modifier = if (index > 0) {
                            Modifier.padding(top = 12.dp)
                        }else {
                            Modifier
                        },
                        bookmarkedWords = bookmarkedWords,
                        onBookmark = onBookmark
                    )
                    // Cross text is marked with a small red close icon in front of it.
                    if (item.cross != null) {
                        Row(modifier = Modifier.padding(bottom = 12.dp), verticalAlignment = Alignment.Top) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier
                                .padding(top = 5.dp)
                                .size(15.dp),tint = Color.Red)
                            StringUiComponents.HtmlTextWithStyle(item.cross?:"", modifier = Modifier, fontColor = Unspecified, fontSize = 15.sp)
                        }
                    }
                    // Counts every rendered item, whether or not it had a colloc.
                    count++

                }
                // The sense's own explanation comes after all of that sense's items.
                if (sense.expl != null) {
                    StringUiComponents.HtmlTextWithStyle(
                        sense.expl?:"",
                        modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                        fontColor = Unspecified,
                        fontSize = 15.sp
                    )
                }

            }
          }
        }
    }
    // orEmpty makes null and empty gramref behave the same: the row appears only when there is
    // text.
    if (senses.gramref.orEmpty().isNotEmpty())
    {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp).clickable {
                // Both components of the grammar ref (subuwid, type) are passed to onText.
                val gramParam = senses.getGrammerRefParam()
                // The grammar parameters are computed when the row is tapped, not during
                // composition.
                onText(gramParam.first,gramParam.second)
            },
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Image(painter = painterResource(R.drawable.ic_grammer_guide), contentDescription = null,)
            StringUiComponents.HtmlTextWithStyle(senses.gramref?:"",fontColor = Color(0xFF3070C8), fontSize = 15.sp)

        }

    }
    }


    }
}

/**
 * Shows an optional title, an optional explanation and a shaded block listing every data row of
 * every example, each with a star toggle and a definition. The title is skipped when null or
 * empty, but the explanation is shown whenever it is non-null, even if empty.
 */
@Composable
fun DictionaryEntry(
    title: String?,
    examples: List<DailyWordSensesEntity.ExampleData>?,
    explanation: String? = null,
    modifier: Modifier = Modifier ,
    bookmarkedWords:List<String> = listOf(),
    onBookmark:(parentId: Long, exampleId: Long, isBookmarked: Boolean) -> Unit = {_,_,_->}
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {

        if (!title.isNullOrEmpty()) {

            StringUiComponents.HtmlTextWithStyle(title,fontColor = Color(0xFF333333)
              , fontSize = 15.sp)
        }
        if (explanation != null) {
            StringUiComponents.HtmlTextWithStyle(explanation,modifier = Modifier.padding(vertical = 8.dp),fontColor = Color(0xFF666666), fontSize = 14.sp)
        }
        if (!examples.isNullOrEmpty()) {
            Column(modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxWidth()
                .background(color = Color(0xFFFFFAF1))
                .padding(10.dp)) {
                // Flattens the two levels, so all data rows of all examples appear in sequence in
                // one shaded block; a row's star is filled when its exampleUwid, as a string, is
                // in bookmarkedWords.
                examples.withIndex().forEach { (exampleIndex, example) ->
                    example.data?.withIndex()?.forEach {(index,data) ->
                        val isBookmarked =  bookmarkedWords.contains(data.exampleUwid.toString())
                        Column {
                            // exampleIndex + index is 0 only for the first row of the first
                            // example, so only that row lacks the 6dp top gap; the first row of
                            // the second example gives 1 + 0 = 1 and gets 6dp.
                            Row(modifier = Modifier
                                .padding(top = (if (exampleIndex + index > 0) {
                                    6
                                }else {
                                    0
                                }).dp)
                                .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) with wrapContentWidth(Start) gives the text and icon
                                // the row's width while keeping them left-aligned.
                                Box(modifier = Modifier.weight(1f).wrapContentWidth(Alignment.Start))
                                {
                                    StringUiComponents.HtmlTextWithIcon(
                                        "<small><small><small>◆</small></small></small>\u00a0\u00a0${data.word}",
                                        if (isBookmarked) R.drawable.ic_star else R.drawable.ic_star_colored_unselected,
                                        {
                                            // Sends the opposite of the current state; both ids
                                            // are asserted non-null with !!, so a row missing
                                            // either id throws when its star is tapped, not when
                                            // it is drawn.
                                            onBookmark(data.exampleUwid!!, data.parentUwid!!, !isBookmarked)
                                        },
                                        46,
                                        fontColor = Color(0xFFA69387),
                                        fontSize = 14.sp
                                    )

                                }
                            }
                            // A null def becomes an empty string, so the definition slot and its
                            // padding remain.
                            StringUiComponents.HtmlTextWithStyle(data.def?:"", modifier = Modifier.padding(start = 12.dp, top = 6.dp), fontSize = 14.sp,fontColor = Color(0xFFA69387))

                        }

                    }

                    }
            }
        }
    }
}
