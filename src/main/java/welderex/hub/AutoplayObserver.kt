/*
 * Routes one LiveData stream of the autoplay screen into view-model calls or view updates, and
 * caseId, fixed at construction, decides how each value is cast and handled. Case 1, case 3 and
 * the settings branch unwrap a LiveEvent and stop when getContentIfNotHandled yields null, while
 * cases 2 and 0 take a plain String for the toolbar. The viewModel and databind getters re-cast
 * the activity's fields on every access, so the activity must hold an AutoPlayViewModel and an
 * ActivityModuleAutoplayBinding.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.databinding.ActivityModuleAutoplayBinding
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.listen.vm.AutoPlayViewModel
import cn.telleto.android.digitize.pojo.AutoplaySettingInfo
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 自动播放界面的 LiveData 观察者，按 [caseId] 区分观察的数据。
 */
class AutoplayObserver<T>(private val activity: WordAutoplayActivity, private val caseId: Int) : Observer<T> {
    override fun onChanged(it: T) {
        if (caseId == 1) {
            val event = it as LiveEvent<*>
            val content = event.getContentIfNotHandled() ?: return
            val next = content as Boolean
            // The request is dropped when there is no playing state yet or its content is false;
            // only a true state advances to the next word.
            val lastPlay = viewModel.isPlayingLiveData.value ?: return
            if (lastPlay.content as Boolean) {
                viewModel.commitToNextWord(next)
            }
        } else if (caseId == 3) {
            val event = it as LiveEvent<*>
            val next = event.getContentIfNotHandled() as Boolean? ?: return
            viewModel.nextWordJob?.cancel()

            if (next) {
                val shuffledWords = viewModel.shuffledWords
                // Progress is reset with -1 when the index is at or past the last shuffled word,
                // or while playback runs; with 5 words, index 4 triggers it.
                if (viewModel.currentIndex >= shuffledWords.size - 1 || viewModel.playing) {
                    viewModel.updateProgress(-1)
                }
                viewModel.playStateLiveData.postValue(LiveEvent(false))
            } else {
                viewModel.nextWordJob?.cancel()
                if (viewModel.playing) {
                    val vmList = viewModel.shuffledWords
                    if (!vmList.isNullOrEmpty()) {
                        // toList posts a new List instance rather than the view model's own
                        // collection.
                        viewModel.wordListLiveData.postValue(viewModel.shuffledWords.toList())
                    }
                }
            }
        } else if (caseId == 2) {
            val string = it as String
            val toolbarInclude = databind.toolbarInclude
            val baseToolbarConfig = BaseToolbarConfig().apply {
                this.title.set(string)
                // The whole toolbar config is replaced here, so a case-0 label must arrive after
                // this value to find a config to write into.
                backClickListener = BackClickListener(activity, 1)
            }

            toolbarInclude.config = baseToolbarConfig
        } else if (caseId == 0) {
            val string1 = it as String
            (activity.databind as ActivityModuleAutoplayBinding).run {
                // With no config set yet, only the right-hand text view receives the label.
                toolbarInclude.config?.textBtnOne = string1
                toolbarInclude.tvToolbarRight1.visibility = View.VISIBLE
                toolbarInclude.tvToolbarRight1.text = string1
            }
        } else {
            val event = it as LiveEvent<*>
            val info = event.getContentIfNotHandled() as AutoplaySettingInfo? ?: return

            val tmp = info.mode
            // Modes other than 100 and 99, and intervals other than 2, 5 and 10, leave the
            // matching button icon unchanged.
            when (tmp) {
                100 -> {
                    databind.fabAutoplayMode.setImageResource(R.drawable.ic_regular)
                }
                99 -> {
                    databind.fabAutoplayMode.setImageResource(R.drawable.ic_shuffle)
                }
            }

            val interval = info.interval
            when (interval) {
                2 -> databind.fabAutoplayInterval.setImageResource(R.drawable.ic_2s)
                5 -> databind.fabAutoplayInterval.setImageResource(R.drawable.ic_5s)
                10 -> databind.fabAutoplayInterval.setImageResource(R.drawable.ic_10s)
            }
        }
    }

    /**
     * The cast runs on each read, so a view model of another type throws ClassCastException.
     */
    private val viewModel: AutoPlayViewModel
    get() = activity.viewModel as AutoPlayViewModel

    private val databind: ActivityModuleAutoplayBinding
    get() = activity.databind as ActivityModuleAutoplayBinding
}
