package welderex.hub

import androidx.lifecycle.ViewModel
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

/** The Chinese text a word list shows for [word] (see WordDisplayUtil.getChineseText). */
fun ViewModel.getChineseText(word: IInsideWord?): String? = WordDisplayUtil.getChineseText(word)

/** The definition text a word list shows for [word] (see WordDisplayUtil.getDefinitionText). */
fun ViewModel.getDefinitionText(word: IInsideWord?): String? = WordDisplayUtil.getDefinitionText(word)

/** [text] with soft hyphens inserted, for callers that pass the text as an argument. */
fun insertSoftHyphens(text: CharSequence): CharSequence = text.insertSoftHyphens()
