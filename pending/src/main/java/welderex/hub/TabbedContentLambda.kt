/*
 * Renders a fixed-height column whose body depends on the selected tab index and, for the other
 * tabs, on the tab's title. The last tab shows definitions of wordText, or a context view when no
 * word is given. Translation, grammar analysis and word segmentation are chosen by their exact
 * title strings. Each list-backed tab goes through LoadingStateLambda. Its loading flag is true
 * only while that list is null, and it gets a fixed error text, which for definitions embeds
 * wordText.
 */
package welderex.hub

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welderex.lib.ocr.bean.TranslateWordDefInfo

/** Content of the selected tab: word definitions, translation, grammar analysis or word segmentation. */
@Composable
fun TabbedContentLambda(
    tabs: ArrayList<String>,
    wordText: String,
    definitions: List<TranslateWordDefInfo>?,
    grammarAnalysis: List<String>?,
    wordSegments: List<TranslateWordDefInfo>?,
    translatedText: String,
    translator: AiTranslationCallback,
    idx: Int,
    selectedTab: MutableState<Int>,
    context: Context,
    ref: Int,
) {
    // The height is fixed at 320dp, so the tab content shares a constant area.
    Column(
        modifier = Modifier
            .height(320.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The last tab means definitions whatever its title, e.g. with 4 tabs a selected value of
        // 3 takes this branch.
        if (tabs.size == selectedTab.value + 1) {
            if (wordText.isEmpty()) {
                // An empty word skips the definitions view and shows the context view built from
                // context.
                ContextComposable(ContextAction(context))
            } else {
                // Null definitions count as still loading, and a non-null list, even an empty one,
                // is passed on as the dataset.
                val isError = definitions == null
                "好像不包含${wordText}哦".let { err ->
                    LoadingStateLambda(
                        modifier = Modifier.fillMaxSize(),
                        loading = isError,
                        dataset = definitions,
                        errorView = err,
                        content = {
                            DefinitionsComposable(
                                definitions = definitions,
                                index = idx,
                                card = ref
                            )
                        }
                    )
                }
            }
        } else {
            // selectedTab.value must lie within the tab list or the indexing throws, and a title
            // matching none of the three strings renders nothing.
            when (tabs[selectedTab.value]) {
                "翻译" -> AiTranslationContent(translatedText, translator)
                "语法分析" -> {
                    // A null grammar list is shown as loading, and otherwise the lines go to the
                    // text list, which also receives the translator.
                    val isError = grammarAnalysis == null
                    "暂无语法分析".let { err ->
                        LoadingStateLambda(
                            modifier = Modifier.fillMaxSize(),
                            loading = isError,
                            dataset = grammarAnalysis,
                            errorView = err,
                            content = {
                                TextListContentLambda(
                                    grammarAnalysis,
                                    translator = translator,
                                    index = idx
                                )
                            }
                        )
                    }
                }

                "智能分词" -> {
                    // Segments render through the word list with the same index and card values as
                    // definitions.
                    val isError = wordSegments == null
                    "暂无智能分词".let { err ->
                        LoadingStateLambda(
                            modifier = Modifier.fillMaxSize(),
                            loading = isError,
                            dataset = wordSegments,
                            errorView = err,
                            content = {
                                TranslateWordsComposable(
                                    translateWordDefs = wordSegments,
                                    index = idx,
                                    card = ref
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
