/*
 * Builds a fixed "so" sample with a Chinese-only title and renders it in DictionaryCard with all
 * other arguments defaulted.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

private object IdiomaticPreviewBody {
    @Composable
    operator fun invoke() {
        // Part of speech is the full word "conjunction" here, unlike the short "n" and "v" in the
        // other samples.
        val entity = DailyWordSensesEntity("so").apply {
            title = "地道表达"
            pos = "conjunction"
            def = "<eng>used to say that someone does something because of the reason just stated</eng>"
            tran = "<ch>因此，所以</ch>"

            // Content goes into the entity's own cont instead of sense groups. It is one
            // collocation with no def or tran, just one example and a usageNote, both mixing <b>
            // and <ch> tags.
            cont =
                listOf(
                    DailyWordSensesEntity.Collocation(
                        exampleData =
                            listOf(
                                DailyWordSensesEntity.ExampleData(
                                    listOf(
                                        DailyWordSensesEntity.ExampleDetail(
                                            "<ch>她有过相关经验，因此看来是最佳人选。</ch>",
                                            587972221L,
                                            587762975L,
                                            "She had previous experience, and <b>therefore</b> she seemed the best candidate."
                                        )
                                    )
                                )
                            ),
                        usageNote =
                            "In written English, people often prefer to use <b>therefore</b> or <b>consequently</b> rather than <b>so</b>, because they sound more formal.<ch>在书面英语中，人们往往更喜欢用therefore或consequently，因为这两个词听上去更正式，而不用so</ch>",
                    )
                )
        }
        DictionaryCard(entity)
    }
}
