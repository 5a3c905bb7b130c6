/*
 * Lays out one vocabulary card: a sound icon, a 12 dp gap, then the word above its definition
 * line. The icon reads the shared playing key and sends its tap to onSoundClick. Outside preview
 * the word is HTML-escaped. The prebuilt definition text is handed over as HTML together with a
 * typeface path.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.HtmlText
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadVocabularyInfo
import welderex.hub.HtmlEscaper
import welderex.hub.AudioImageViewComponent

@Composable
fun WordItemContent(
    wordInfo: ReadVocabularyInfo,
    audioPlaying: String?,
    onSoundClick: (String) -> Unit,
    previewMode: Boolean,
    defText: StringBuilder,
    hintFontStyle: TextStyle,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon appears only when the word has at least one pronunciation. It shows as playing
        // when that first pronunciation's name plus lang equals audioPlaying. Its tap always
        // passes the literal "b", which PronounceClick uses to pick the pronunciation to play.
        wordInfo.pron?.firstOrNull()?.let { pronounce ->
            AudioImageViewComponent(
                imageColor = Color(0xFF3AAFFF),
                onClick = {
                    onSoundClick("b")
                },
                playing = pronounce.name + pronounce.lang == audioPlaying,
            )
        }
        // The gap stays even when no icon is drawn, so the text always starts 12 dp past the row
        // padding.
        Spacer(modifier = Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.Top) {
            // A null word shows as empty text, and a null result from the escaper also falls back
            // to empty.
            val styledWord = if (previewMode) {
                wordInfo.word ?: ""
            } else {
                HtmlEscaper.escape(wordInfo.word ?: "") ?: ""
            }

            Text(
                text = styledWord,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = 1.25.sp,
                    lineHeight = 20.sp,
                )
            )

            Spacer(modifier = Modifier.height(6.dp))

            Row(horizontalArrangement = Arrangement.Start) {
                // Unlike the word, which is escaped and shown with plain Text, the definition is
                // passed as HTML to HtmlText with a typeface path.
                HtmlText(
                    html = defText.toString(),
                    modifier = Modifier,
                    style = hintFontStyle,
                    typefaceName = "font/haidi_phonetic.ttf"
                )
            }
        }
    }
}
