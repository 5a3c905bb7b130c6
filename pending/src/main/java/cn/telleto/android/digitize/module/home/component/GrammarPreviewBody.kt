/*
 * Builds a fixed grammar-style sample for "keep" and renders it in DictionaryCard with every other
 * argument left at its default. Besides the tagged title, definition and translation, it sets a
 * gramref reference and two sense groups. The first group is header-only. The second has a
 * collocation with examples and two notes, followed by cont2 text.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

private object GrammarPreviewBody {
    @Composable
    operator fun invoke() {
        val entity = DailyWordSensesEntity("keep").apply {
            title = "GRAMMAR <ch>语法</ch>"
            def = "<eng>to stay in a particular state, condition, or position, or to make someone or something do this</eng>"
            pos = "v"
            tran = "<ch>(使)保持，(使)处于</ch>"
            // gramref is a single <er> element with subuwid and type attributes wrapping a bold
            // label.
            gramref = "<er subuwid='fla02_flb01_flc03' type='yfjj_fulu'><b>NOUNS</b></er>"
            // The first SenseItem sets only a title and no content. The second has no title, one
            // collocation without def or tran, and cont2 after it. Its two examples share the
            // third constructor value 587747645L and differ in the second, 587936297L versus
            // 587936298L.
            sense = listOf(
                DailyWordSensesEntity.SenseItem(
                    title = "Linking verbs <ch>连系动词</ch>",
                ),
                DailyWordSensesEntity.SenseItem(
                    cont = listOf(
                        DailyWordSensesEntity.Collocation(
                            exampleData =
                                listOf(
                                    DailyWordSensesEntity.ExampleData(
                                        listOf(
                                            DailyWordSensesEntity.ExampleDetail(
                                                "<ch>我尽量保持忙碌的状态。</ch>",
                                                587936297L,
                                                587747645L,
                                                "I try to keep busy."
                                            ),
                                            DailyWordSensesEntity.ExampleDetail(
                                                "<ch>这种水果可以保鲜数周。</ch>",
                                                587936298L,
                                                587747645L,
                                                "The fruit will keep fresh for several weeks."
                                            )
                                        )
                                    )
                                ),
                            note =
                                "<nobullet>The correct word order is <b>too</b> + adjective + <b>a</b> + noun. <ch>正确的词序为too + 形容词 + a + 名词</ch>",
                            note2 =
                                "Don’t say <ch>不要说</ch>: <i>It is a too high price to pay.</i><doubleline><i>It<noi>’</noi>s a too big risk.</i>",
                        )
                    ),
                    cont2 = "<b>Keep</b> is used as a linking verb in this meaning. It links the subject of the sentence with an adjective. <ch>此义项中keep是连系动词，连接句子主语和形容词</ch>",
                ),
            )
        }
        // Only the entity is passed; the collected ids and both callbacks come from
        // DictionaryCard's defaults.
        DictionaryCard(entity)
    }
}
