/*
 * Hosts an AutoplayWordFragment that plays through a word list, driven by AutoplayViewModel.
 * loadBookData loads the stored setting, starts background loads of the study book (when a dtype
 * id is passed) and of collection words, and swaps in the fragment. observeViewModel connects the
 * view model's live data to the toolbar and the floating buttons. The play toggle and
 * setting-change events cancel playJob before relaunching autoplayCoroutine. The buttons in
 * initView only call updateInterval or updateMode, or flip toggleEvent, and the observers react to
 * the events that follow.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.databinding.ActivityModuleAutoplayBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.listen.ui.AutoplayWordFragment
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.widgets.dialog.BottomMenuDialog
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AutoplayViewModel
import welderex.hub.Event
import welderex.hub.StudyBookLoader
import welderex.hub.autoplayCoroutine
import welderex.hub.loadCollectionWords
import welderex.hub.clickWithThrottle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordAutoplayActivity :
    BaseVmDbActivity<AutoplayViewModel, ActivityModuleAutoplayBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_module_autoplay
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun loadBookData() {
        // The stored setting first, so the loads below play in its order.
        getViewModel().loadSettingInfo()
        // The study-book load runs only when this extra is present. The collection load below
        // always runs, with fid and collect type defaulting to 0. The two IO coroutines run at the
        // same time with no set order between them.
        intent.getStringExtra("extra_dtype_id")?.let { dtypeId ->
            val viewModel = getViewModel()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                StudyBookLoader(viewModel, dtypeId).load()
            }
        }
        val fid = intent.getIntExtra("extra_fid", 0)
        val collectType = intent.getIntExtra("extra_collect_type", 0)
        val viewModel = getViewModel()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            loadCollectionWords(viewModel, fid, collectType)
        }

        // The lazy holder makes repeated calls reuse one fragment instance.
        replaceFragment(R.id.fl_autoplay_content, autoplayFragmentLazy.value)

    }

    override fun observeViewModel() {
        // Each progress string is written both to the toolbar config and directly to the
        // right-hand text view, which is also made visible.
        getViewModel().progressText.observe(this, Observer { progress ->
            binding.toolbarInclude.config?.textBtnOne = progress

            binding.toolbarInclude.tvToolbarRight1.visibility = View.VISIBLE
            binding.toolbarInclude.tvToolbarRight1.text = progress

        })

        // Runs only when take() returns a value. playJob is restarted only while the latest toggle
        // content is true, so a setting change while paused is ignored here. needReLoad is passed
        // through to autoplayCoroutine, which runs on viewModelScope's default dispatcher.
        getViewModel().settingChangedEvent.observe(this, Observer { changeEvent ->
            changeEvent.take()?.let { needReLoad ->
                if (getViewModel().toggleEvent.value?.content == true) {
                    val viewModel = getViewModel()
                    viewModel.playJob?.cancel()
                    viewModel.playJob = viewModel.viewModelScope.launch {
                        autoplayCoroutine(needReLoad, viewModel)
                    }
                }
            }
        })
        // Each label builds a new toolbar config with the title and a back action that finishes
        // the activity.
        getViewModel().sortLabel.observe(this, Observer { label ->
            binding.toolbarInclude.config =
                BaseToolbarConfig().apply { title.set(label);setBackClickListener { finish() } }
        })
        //播放键
        getViewModel().toggleEvent.observe(this, Observer { playEvent ->
            playEvent.take()?.let { play ->
                getViewModel().playJob?.cancel()
                // When the index is at or past the last item, or playback is already marked
                // playing, updateProgress(-1) is called first. For example, with 5 items and
                // currentIndex 4, 4 >= 4 triggers it. Posting settingChangedEvent(false) then
                // relaunches playJob through the observer above, because the toggle content is now
                // true.
                if (play) {
                    if (getViewModel().currentIndex >= getViewModel().playlist.size - 1 || getViewModel().playing) {
                        getViewModel().updateProgress(-1)
                    }
                    getViewModel().settingChangedEvent.postValue(Event(false))
                } else {
                    // Pausing cancels the job. If playback was marked playing and the playlist is
                    // not empty, the list's last word is posted as the current word.
                    getViewModel().playJob?.cancel()
                    if (getViewModel().playing) {
                        getViewModel().playlist.takeIf { !it.isNullOrEmpty() }
                            ?.let { list ->
                                getViewModel().currentWord.postValue(getViewModel().playlist.last())
                            }
                    }

                }
            }
        })

        // Interval values other than 2, 5 and 10, and modes other than 99 and 100, leave their
        // icon unchanged.
        getViewModel().settingInfoEvent.observe(this, Observer { set ->
            set.take()?.let { setting ->
                when (setting.interval) {
                    2 -> binding.fabAutoplayInterval.setImageResource(
                        R.drawable.ic_2s
                    )
                    5 -> binding.fabAutoplayInterval.setImageResource(
                        R.drawable.ic_5s
                    )
                    10 -> binding.fabAutoplayInterval.setImageResource(
                        R.drawable.ic_10s
                    )
                }
                when (setting.mode) {
                    99 -> binding.fabAutoplayMode.setImageResource(
                        R.drawable.ic_shuffle
                    )
                    100 -> binding.fabAutoplayMode.setImageResource(
                        R.drawable.ic_regular
                    )
                }
            }
        })

    }

    override fun initView() {
        binding.vm=getViewModel()
        binding.fabAutoplayInterval.clickWithThrottle {
            BottomMenuDialog.Builder().apply {
                addOption(getString(R.string.auto_interval_2s)) {
                    getViewModel().updateInterval(2)
                }
                addOption(getString(R.string.auto_interval_5s)) {
                    getViewModel().updateInterval(5)
                }
                addOption(getString(R.string.auto_interval_10s)) {
                    getViewModel().updateInterval(10)
                }
                // The cancel option has a null action, so choosing it changes no setting.
                addOption(getString(R.string.title_cancel), null)
            }.build().showIfNotAdded(supportFragmentManager)
        }
        binding.fabAutoplayMode.setOnClickListener {
            // Toggles between shuffle (99) and regular order (100), the two modes the icons show.
            getViewModel().updateMode(if (getViewModel().settingInfo?.mode == 99) 100 else 99)
        }
        binding.fabPlayBtn.clickWithThrottle {
            onActionClick()
        }
    }

    /** The play button: flips the toggle event. */
    fun onActionClick() {
        getViewModel().toggleEvent.apply {
            // With no toggle value yet, the content counts as true, so the first click posts
            // false. After that, each click posts the opposite of the latest value. postValue
            // delivers later on the main thread, so the value read here is the one before any
            // event still waiting to be delivered.
            val playing = this.value?.content ?: true
            postValue(Event(!playing))
        }
    }

    /**
     * Created on first access, which is the replaceFragment call in loadBookData.
     */
    private val autoplayFragmentLazy = lazy { AutoplayWordFragment() }

}
