/*
 * Builds a fixed sample entry for the headword "accent" and shows it in DictionaryCard. The text
 * fields carry inline <ch> and <eng> tags. The sense list holds two groups of collocations, each
 * with example sentences. Only the collected id list is passed besides the entity, so both click
 * callbacks keep DictionaryCard's defaults.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

/**
 * Private singleton with no state; each call rebuilds the whole entity from literals.
 */
private object DictionaryCardPreviewBody {
    @Composable
    operator fun invoke() {
        // The constructor takes the headword, and apply then fills the mutable fields on that
        // fresh instance before it reaches the card.
        val entity = DailyWordSensesEntity("accent").apply {
            // The title mixes English text with a <ch>-tagged Chinese part in one string.
            title = "COLLOCATIONS <ch>词块积累</ch> - MEANING <ch>义项</ch> 2"
            tran = "<ch>公司，企业，商业机构</ch>"
            pos = "n"
            // def wraps the English definition in <eng>, while tran above wraps the Chinese
            // translation in <ch>.
            def = "<eng>an organization such as a company, shop, or factory that produces or sells goods or provides a service</eng>"
            // The two SenseItem groups share the same titleRef and the same two collocations, with
            // word ids 789 and 790. They differ only in that the second group's first collocation
            // holds three identical examples instead of one.
            sense = listOf(
                DailyWordSensesEntity.SenseItem(
                    titleRef = "VERBS 动词",
                    cont = listOf(
                        DailyWordSensesEntity.Collocation(
                            def = "have an accent",
                            tran = "有口音",
                            exampleData = listOf(
                                DailyWordSensesEntity.ExampleData(
                                    listOf(
                                        DailyWordSensesEntity.ExampleDetail("这个男人有西班牙口音。", 123, 456, "The man had a Spanish accent."),
                                    )
                                )
                            ),
                            wordId = 789,
                        ),
                        DailyWordSensesEntity.Collocation(
                            def = "speak with an accent",
                            tran = "说话带有口音",
                            exampleData = listOf(
                                DailyWordSensesEntity.ExampleData(
                                    listOf(
                                        DailyWordSensesEntity.ExampleDetail("她说话带着我听不懂的口音。", 124, 457, "She spoke with an accent that I couldn't understand."),
                                    )
                                )
                            ),
                            wordId = 790,
                        ),
                    ),
                ),
                DailyWordSensesEntity.SenseItem(
                    titleRef = "VERBS 动词",
                    cont = listOf(
                        DailyWordSensesEntity.Collocation(
                            def = "have an accent",
                            tran = "有口音",
                            exampleData = listOf(
                                DailyWordSensesEntity.ExampleData(
                                    listOf(
                                        DailyWordSensesEntity.ExampleDetail("这个男人有西班牙口音。", 123, 456, "The man had a Spanish accent."),
                                        DailyWordSensesEntity.ExampleDetail("这个男人有西班牙口音。", 123, 456, "The man had a Spanish accent."),
                                        DailyWordSensesEntity.ExampleDetail("这个男人有西班牙口音。", 123, 456, "The man had a Spanish accent."),
                                    )
                                )
                            ),
                            wordId = 789,
                        ),
                        DailyWordSensesEntity.Collocation(
                            def = "speak with an accent",
                            tran = "说话带有口音",
                            exampleData = listOf(
                                DailyWordSensesEntity.ExampleData(
                                    listOf(
                                        DailyWordSensesEntity.ExampleDetail("她说话带着我听不懂的口音。", 124, 457, "She spoke with an accent that I couldn't understand."),
                                    )
                                )
                            ),
                            wordId = 790,
                        ),
                    ),
                ),
            )
        }
        // Only "124" is marked as collected. Among the samples, only the two "speak with an
        // accent" examples carry 124 as a constructor value; the others carry 123.
        DictionaryCard(entity, collectedUwids = listOf("124"))
    }
}
