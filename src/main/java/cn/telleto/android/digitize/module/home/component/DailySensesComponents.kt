/*
 * Renders one daily word-senses entity as a dictionary card in Compose. DailyCollocationScreen
 * reads the current senses entity and word tag list from the view model and passes them to
 * DictionaryCard. DictionaryCard draws the part of speech, a tinted title header, then either the
 * entity's top-level collocation list or its sense list, and an optional grammar link. Each
 * collocation goes through DictionaryEntry, which lists examples with a star icon chosen by
 * whether the example's id string is in the tag list. Clicks leave only through the two callbacks,
 * so the caller owns any change to the tags.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.HtmlText
import cn.telleto.android.digitize.base.compose.HtmlTextWithIcon
import welderex.hub.DailySensesViewModel
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColors

@Composable
fun DailyCollocationScreen(
    viewModel: DailySensesViewModel,
    onExampleClick: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onGrammarClick: (String, Boolean) -> Unit = { _, _ -> }
) {
    // The view model's values are read here and passed down; note that DictionaryCard takes the
    // grammar callback before the example callback, the reverse of this function's parameter
    // order.
    DictionaryCard(viewModel.senses.value, onGrammarClick, onExampleClick, viewModel.wordTags.value)
}

/**
 * Callers must pass a non-null entity; every nested field it reads is null-checked except each
 * sense item's cont list.
 */
@Composable
fun DictionaryCard(
    entity : DailyWordSensesEntity,
    onGrammarClick: (String, Boolean) -> Unit = { _, _ -> },
    onExampleClick: (String, String, Boolean) -> Unit = { _, _, _ -> },
    wordList: List<String> = emptyList()
) {
    Column(verticalArrangement = Arrangement.Top) {
        Text(
            text = entity.pos.orEmpty(),
            style = TextStyle(
                fontSize = 18.sp,
                color = Color(0xFFDE062A)
            ),
            modifier = Modifier
                .padding(
                    horizontal = 12.dp
                )
        )
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth().border(1.dp, Color(0xFFF8E6CB), RoundedCornerShape(8.dp,8.dp,0.dp,0.dp))
        ) {
            Row(
                modifier =  Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp,8.dp,0.dp,0.dp))
                    .background(Color(0xFFF8E6CB))
                    .padding(horizontal = 12.dp, vertical = if (entity.title != null) 8.dp else 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HtmlText(text = entity.title.orEmpty(), color = Color(0xFFB0876E), fontSize = 14.sp)
            }

            // When the entity has no top-level cont list, it falls back to the per-sense layout;
            // otherwise the sense list is ignored entirely.
            if (entity.cont.isNullOrEmpty()){
                // 已展示两条搭配后不再展示后续释义
                var shownCount = 0
                // The cap is checked only when a sense starts, while each sense can add up to two
                // more. Example: if the first sense has one item, shownCount is 1; the second
                // sense still renders and adds up to two, giving three in total.
                entity.sense?.forEach { exp ->
                    if (shownCount < 2) {
                        Column(modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth()) {
                            // Both secheading and heading render when both are present, in that
                            // order and with identical styling.
                            exp?.secheading?.also {
                                HtmlText(text = "<b>$it</b>",
                                    modifier = Modifier
                                        .padding(top = 12.dp, bottom = 8.dp)
                                        .align(Alignment.CenterHorizontally),
                                    color = Color(0xFF3070C8), fontSize = 17.sp
                                )
                            }
                            exp?.heading?.also {
                                HtmlText(text = "<b>$it</b>", modifier = Modifier
                                    .padding(top = 12.dp, bottom = 8.dp)
                                    .align(Alignment.CenterHorizontally), color = Color(0xFF3070C8), fontSize = 17.sp)
                            }

                            //限定例句只展示2个
                            exp.cont?.take(2)?.forEachIndexed { index, it ->
                                it.def?.also {
                                    // A nested `it` shadows the outer one here, so this is the def
                                    // string; the null fallback never triggers inside `also`.
                                    HtmlText(text = it ?:"", modifier = Modifier.padding(top = 6.dp, bottom = 8.dp) , color = AppColors.bodyText, fontSize = 15.sp)
                                }
                                //例句主体
                                DictionaryEntry(
                                    headline =  it.takeIf { i-> i.colloc != null }?.run { "<strong><font color='#D7701B'>${it.colloc} &nbsp;</font></strong>${it.colloctran.orEmpty()}" },
                                    examples = it.example,wordList = wordList, onClick = onExampleClick,modifier = if (index>0) Modifier.padding(top = 12.dp) else Modifier)
                                // A cross value shows as a red close icon next to its text, below
                                // that collocation's examples.
                                it.cross?.also { uu->
                                    Row(modifier = Modifier.padding(bottom = 12.dp),verticalAlignment = Alignment.Top) {
                                        Icon(Icons.Default.Close, null, Modifier
                                            .padding(top = 5.dp)
                                            .size(15.dp),
                                            Color.Red)
                                        HtmlText(text = uu.orEmpty(), modifier = Modifier, color = AppColors.bodyText, fontSize = 15.sp)
                                    }
                                }
                                // This counts every rendered item, including ones with no def or
                                // cross, so it tracks items shown rather than lines drawn.
                                shownCount++
                            }
                            exp.expl?.also {
                                // The sense's own explanation follows its capped item list.
                                HtmlText(text = it ,modifier = Modifier.padding(top = 6.dp, bottom = 8.dp) , color = AppColors.bodyText, fontSize = 15.sp)
                            }
                        }
                    }
                }
            }else{
                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // In this branch every top-level collocation is shown with no cap, and each
                    // one's expl is passed to DictionaryEntry.
                    entity.cont?.forEachIndexed { index, collocation ->
                        DictionaryEntry(
                            headline =  collocation.takeIf { it.colloc != null }?.run { "<strong><font color='#D7701B'>${collocation.colloc}</font></strong>&nbsp;&nbsp;${collocation.colloctran.orEmpty()}" },
                            examples = collocation.example,
                            expl = collocation.expl,
                            onClick = onExampleClick,
                            wordList = wordList,
                            modifier = if (index>0) Modifier.padding(top = 12.dp) else Modifier,
                        )
                    }
                }
            }
            // The grammar row appears only for a non-empty reference, and tapping it sends that
            // text with true.
            entity.gramref?.takeIf { it.isNotEmpty() }?.also {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp).clickable { onGrammarClick(entity.gramref.orEmpty(), true) },verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Image(painter = painterResource(id = R.drawable.ic_grammer_guide), contentDescription = null)
                    HtmlText(text = entity.gramref.orEmpty(), color = Color(0xFF3070C8), fontSize = 15.sp)
                }
            }
        }
    }
}

@Composable
fun DictionaryEntry(
    headline: String?,
    examples: List<DailyWordSensesEntity.ExampleData>?,
    expl: String ?= null,
    modifier:Modifier = Modifier,
    wordList: List<String> = emptyList(),
    onClick: (String, String, Boolean) -> Unit = { _, _, _ -> },
) {
    // The supplied modifier goes on the outer column, which is how callers add top spacing between
    // entries after the first.
    Column(verticalArrangement = Arrangement.Top,modifier = modifier) {
        // An empty headline is skipped, but expl below needs only to be non-null, so an empty expl
        // still adds an 8dp padded line.
        if (!headline.isNullOrEmpty()){
            HtmlText(text = headline,  color = Color(0xFF333333), fontSize = 15.sp)
        }
        if (expl != null) {
            HtmlText(text = expl, modifier = Modifier.padding(vertical = 8.dp), color = Color(0xFF666666), fontSize = 14.sp)
        }
        if (!examples.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .padding(vertical = 6.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFFFFAF1))
                    .padding(10.dp), verticalArrangement = Arrangement.Top
            ) {
                // Groups are flattened into one list. The t index is the group and i is the item
                // inside that group.
                examples.forEachIndexed { t, itemDataList ->
                    itemDataList.data?.forEachIndexed { i, itemData ->
                        val isUwidPresent = wordList.contains(itemData.exampleUwid.toString())
                        Column(verticalArrangement = Arrangement.Top) {
                            Row(
                                modifier = Modifier
                                    .padding(top = if (t + i > 0) 6.dp else 0.dp)
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Box(modifier = Modifier.weight(1f).wrapContentWidth(Alignment.Start)) {
                                    // The icon shows whether the id is tagged, and the click
                                    // passes the word, the id string and the membership flag from
                                    // this render, leaving the caller to decide what the tap does.
                                    HtmlTextWithIcon(html = "<small><small><small>◆</small></small></small>" + "\u00A0\u00A0" + itemData.word, iconRes = if (isUwidPresent) R.drawable.ic_star else R.drawable.ic_star_colored_unselected, onIconClick ={ onClick(itemData.word.orEmpty(), itemData.exampleUwid.toString(), isUwidPresent) }, 46, color = Color(0xFFA69387), fontSize = 14.sp)
                                }
                            }
                            // The definition sits under its example with a 12dp indent; a null def
                            // becomes an empty text rather than being skipped.
                            HtmlText(text = itemData.def.orEmpty(), modifier =  Modifier.padding(top = 6.dp, start = 12.dp), color = Color(0xFFA69387), fontSize = 14.sp)
                        }
                    }

                }
            }
        }
    }
}
