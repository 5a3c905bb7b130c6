/*
 * Activity hosting the Chinese vocabulary screen. initData asks the view model to load the fulu
 * structures that the screen reads. Tapping a book opens FuluStudyActivity with that book's id
 * under extra_fulu_key and the fixed dtype "254".
 */
package cn.telleto.android.digitize.module.fulu.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.base.ui.BaseVMComposeActivity
import cn.telleto.android.digitize.module.fulu.components.chineseVocabularyScreen
import cn.telleto.android.digitize.module.fulu.vm.FuluChnVocabularyViewModel

/**
 * @desc 功能：中文词表屏幕
 */
class FuluChnVocabularyActivity : BaseVMComposeActivity<FuluChnVocabularyViewModel>() {

    @Composable
    override fun Content() {
        val vm: FuluChnVocabularyViewModel = viewModel

        chineseVocabularyScreen(
            vm = vm,
            onBackClick = { goBack() },
            onItemClick = { bookId, title ->
                //直接进入词汇
                Intent(this, FuluStudyActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "extra_fulu_key" to bookId,
                            "extra_fulu_dtype" to "254"
                        )
                    )
                    // Inside apply, this is the Intent, and startActivity resolves to the
                    // enclosing activity. The Intent's context argument above was evaluated
                    // outside apply, so it is the activity.
                    startActivity(this)
                }
            }
        )
    }

    override fun initData() {
        viewModel.loadFuluStructures()
    }

}
