/*
 * Binds one row of the multi-entry Chinese word dialog. Each item is a uwid string. The word is
 * looked up through the dialog's view model and shown as a headword, pinyin or genre label,
 * definition, translation, favourite icon and play button. Headwords are stored in the dialog's
 * sparseCache by adapter position, so a row can hide its headword when the row above shows the
 * same one. Taps go to MultiChnClickListener, and the order of its constructor arguments picks
 * playing sound or collecting.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding
import cn.telleto.android.digitize.module.base.BaseViewBindingAdapter
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.AppInstance
import welderex.hub.CollectionDao
import welderex.hub.convertPeople
import welderex.hub.processContent

class WordShowMultiChnAdapter(
    private val dialog: DialogWordShowMultiChn
) : BaseViewBindingAdapter<ItemLayoutWordShowMultiChnBinding>(
    ItemLayoutWordShowMultiChnBinding::inflate,
    R.layout.item_layout_word_show_multi_chn
) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        val viewHolder = holder as VBBaseViewHolder<*>
        viewHolder.apply {
            var uwid = item as String
            var word = dialog.viewModel.getDictWordByUwid(uwid)
            // An unknown uwid leaves only the position number in the pinyin view and skips all
            // other binding for the row.
            if (word == null) {
                setText(R.id.tv_pinyin, "$layoutPosition")
                return
            }

            // 动态缓存标题
            dialog.sparseCache.put(layoutPosition, word.word)

            setTypeface(
                R.id.tv_word,
                AppInstance.resourceLoader().loadTypeface("font/hei.ttf")
            )
            setTypeface(
                R.id.tv_pinyin,
                AppInstance.resourceLoader().loadTypeface("font/hei.ttf")
            )
            setTypeface(
                R.id.tv_fanti,
                AppInstance.resourceLoader().loadTypeface("font/hei.ttf")
            )
            setTypeface(
                R.id.tv_def,
                AppInstance.resourceLoader().loadTypeface("font/hei.ttf")
            )

            (binding as ItemLayoutWordShowMultiChnBinding).apply {
                tvWord.text = word.word.convertPeople()

                // Reads the headword cached for the row above. Position 0 reads its own entry, but
                // the layoutPosition > 0 test keeps it visible. Example: rows 3 and 4 both hold
                // "A", so row 4 finds "A" at cache[3] and hides tvWord. If the row above has not
                // been bound yet, the read gives null and the word is shown.
                var preWord = dialog.sparseCache.get((if (layoutPosition - 1 < 0) 0 else layoutPosition - 1)) as String?
                // 首个 和 上个词一样
                if (layoutPosition > 0 && preWord == word.word) {
                    tvWord.visibility = View.GONE
                } else {
                    tvWord.visibility = View.VISIBLE
                }
                // Pinyin falls back from info.pinyin to pinyin to empty text. For the types ci,
                // qu, shi and fu, the when below then overwrites it with a one-character genre
                // label.
                setText(R.id.tv_pinyin, word.info?.pinyin ?: word.pinyin ?: "")
                // 词性 if
                when( word.type ){
                    "ci" -> setText(R.id.tv_pinyin, "词")
                    "qu" -> setText(R.id.tv_pinyin, "曲")
                    "shi" -> setText(R.id.tv_pinyin, "诗")
                    "fu" -> setText(R.id.tv_pinyin, "赋")
                }
                setText(R.id.tv_def, WelderexAppStringApi.text2Html(word.def.processContent() ?: ""))
                setText(R.id.tv_fanti, WelderexAppStringApi.text2Html(word.info?.fanyi ?: ""))
                // The second argument is true exactly when translation text exists. The play
                // button below follows the same rule with pronunciations.
                setGone(R.id.tv_fanti, !word.info?.fanyi.isNullOrEmpty())
                // 收藏
                ivCollect.setImageResource(
                    if (CollectionDao.isWordCollected(uwid)) R.drawable.ic_favorite_state_1
                    else R.drawable.ic_favorite_state_0
                )
                // 有发音时显示播放按钮
                if (word.pron.isNullOrEmpty()) {
                    setGone(R.id.play_sound, false)
                } else {
                    setGone(R.id.play_sound, true)
                }

                // listener
                playSound.setOnClickListener(MultiChnClickListener(word, dialog, viewHolder))
                ivCollect.setOnClickListener(MultiChnClickListener(word, viewHolder, dialog))
            }
        }
    }
}
