/*
 * Lets the user choose which word sources, which word lengths and which sort order feed the daily
 * study list. The choices are read from and written to a WordShowViewModel shared at activity
 * scope. initView first rebuilds the view model's wordCache on the IO dispatcher, grouping
 * collected word uwids by the length of their key. It then restores the saved choices into the
 * boxes and radio group, and only afterwards attaches this dialog as the checked-change listener.
 * While the dialog is open, onCheckedChanged keeps at least one source and one length selected,
 * checkWordSourceButtons enables only usable lengths, and dismiss writes the final selection back
 * before closing.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.widget.CompoundButton
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.home.vm.WordShowViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.chengyu
import welderex.hub.erhuaci
import welderex.hub.numAll
import welderex.hub.numFive
import welderex.hub.numFour
import welderex.hub.numMore
import welderex.hub.numThree
import welderex.hub.numTwo
import welderex.hub.qingshengci
import welderex.hub.scb
import welderex.hub.shuyu
import welderex.hub.sortRadioGroup
import welderex.hub.tagOf
import welderex.hub.wailaici
import welderex.hub.yixingci
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 每日学习词汇设置弹框
 */
class DialogDailyStudyWordSetting : BaseDialogFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Obtained from the activity's ViewModelProvider on first access, so the selections and
     * wordCache written here live on the instance shared by everything else using that activity's
     * provider.
     */
    @Suppress("SpellCheckingInspection")
    val viewModel: WordShowViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WordShowViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_daily_word_setting
    }

    override fun initData() {
    }

    override fun getWindowParams(): Triple<Int, Int, Float>? {
        return null
    }

    override fun initView() {
        launch {
            // The grouping runs on the IO dispatcher and is awaited, so every restore step after
            // it sees a fully built wordCache.
            async(Dispatchers.IO) {
                // 按字数分组的收藏词：0 全部，2~5 对应字数，6 五字以上
                viewModel.wordCache?.clear() ?: run { viewModel.wordCache = java.util.HashMap() }
                // Clearing removes the old buckets, so all six lists are put back empty before
                // filling; bucket 0 ends up holding every uwid whose key is non-empty.
                viewModel.wordCache?.let {
                    it[0] = ArrayList<String>()
                    it[2] = ArrayList<String>()
                    it[3] = ArrayList<String>()
                    it[4] = ArrayList<String>()
                    it[5] = ArrayList<String>()
                    it[6] = ArrayList<String>()
                }
                // Only the uwids returned for argument 1 are grouped; a null or empty result
                // leaves all six buckets empty, which later disables scb.
                val wordUwids = DBCollectionApi.getAllCollectionWordUwids(1)
                if (wordUwids != null && wordUwids.isNotEmpty()) {

                    for (uwid in wordUwids) {
                        val key = viewModel.getKeyByUwid(uwid)
                        WelderexLogApi.info(tagOf(WordShowViewModel), "daily word --- wordkey = $key")
                        // A uwid whose key is null or empty is skipped entirely and lands in no
                        // bucket, not even bucket 0.
                        if (key == null || key.isEmpty()) {
                            continue
                        }
                        // Buckets by key length in characters. A two-character key goes to bucket
                        // 2, and a seven-character key goes to bucket 6. A one-character key
                        // matches no branch and is added only to bucket 0.
                        when (key.length) {
                            2 -> {
                                viewModel.wordCache?.get(2)?.add(uwid)
                            }
                            3 -> {
                                viewModel.wordCache?.get(3)?.add(uwid)
                            }
                            4 -> {
                                viewModel.wordCache?.get(4)?.add(uwid)
                            }
                            5 -> {
                                viewModel.wordCache?.get(5)?.add(uwid)
                            }
                            else -> {
                                if (key.length > 5) {
                                    viewModel.wordCache?.get(6)?.add(uwid)
                                }
                            }
                        }
                        viewModel.wordCache?.get(0)?.add(uwid)
                    }
                }
            }.await()
            // scb is usable only when at least one collected word was grouped into bucket 0.
            scb(contentView()).isEnabled =
                !(viewModel.wordCache?.get(0).isNullOrEmpty())
            // Restoring happens before the listeners are attached near the end of this block, so
            // these isChecked writes do not run onCheckedChanged.
            for (identifier in viewModel.dailyWordSourceSet) {
                when (identifier) {
                    1 -> {
                        // Source 1 is restored only if scb is enabled. When scb is disabled and
                        // source 1 was the only saved source, chengyu is checked instead so that
                        // one source stays selected. If other sources were saved too, they carry
                        // the selection.
                        if (scb(contentView()).isEnabled) {
                            scb(contentView()).isChecked = true
                        } else if (viewModel.dailyWordSourceSet.size == 1) {
                            //散词本不可用且只选了它时，改选成语
                            chengyu(contentView()).isChecked = true
                        }
                    }
                    2 -> chengyu(contentView()).isChecked = true
                    3 -> shuyu(contentView()).isChecked = true
                    4 -> erhuaci(contentView()).isChecked = true
                    5 -> qingshengci(contentView()).isChecked = true
                    6 -> wailaici(contentView()).isChecked = true
                    7 -> yixingci(contentView()).isChecked = true
                }
            }
            // Length 0 means all: it checks numAll and clears every specific length box.
            for (length in viewModel.dailyWordLengthSet) {
                when (length) {
                    0 -> {
                        numAll(contentView()).isChecked = true
                        numTwo(contentView()).isChecked = false
                        numThree(contentView()).isChecked = false
                        numFour(contentView()).isChecked = false
                        numFive(contentView()).isChecked = false
                        numMore(contentView()).isChecked = false
                    }
                    2 -> numTwo(contentView()).isChecked = true
                    3 -> numThree(contentView()).isChecked = true
                    4 -> numFour(contentView()).isChecked = true
                    5 -> numFive(contentView()).isChecked = true
                    6 -> numMore(contentView()).isChecked = true
                }
            }
            // Recomputes which lengths the restored sources allow and unchecks restored lengths
            // that are now disabled, falling back to numAll if none remain.
            checkWordSourceButtons()

            //设置排序类型的重选
            when (viewModel.dailyWordSortType) {
                // Sort types 0, 1 and 2 map to random, a-to-z and z-to-a; any other value leaves
                // the group as the layout sets it.
                0 -> sortRadioGroup(contentView()).check(R.id.rb_daily_list_random)
                1 -> sortRadioGroup(contentView()).check(R.id.rb_daily_list_atoz)
                2 -> sortRadioGroup(contentView()).check(R.id.rb_daily_list_ztoa)
            }

            //设置监听
            val compoundButtons = arrayOf(
                scb(contentView()),

                chengyu(contentView()),
                shuyu(contentView()),
                erhuaci(contentView()),
                qingshengci(contentView()),
                wailaici(contentView()),
                yixingci(contentView()),

                numAll(contentView()),
                numTwo(contentView()),
                numThree(contentView()),
                numFour(contentView()),
                numFive(contentView()),
                numMore(contentView())
            )
            // Listeners are attached only now, after all restoring, so the programmatic checks
            // above do not trigger the keep-one-selected logic.
            for (compoundButton in compoundButtons) {
                compoundButton.setOnCheckedChangeListener(this@DialogDailyStudyWordSetting)
            }

            // The close button goes through the overridden dismiss, so the selection is saved
            // there too.
            contentView().findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener { dismiss() }
        }
    }

    /**
     * 刷新按钮可点击以及选中状态
     */
    fun checkWordSourceButtons() {
        WelderexLogApi.error(logTag(), "checkWordSourceCompoundButtonStatus()")

        // Each length is enabled when its wordCache bucket has words or when one of the sources
        // listed for it is checked, and the lists differ per length. For example, with bucket 2
        // empty, numTwo is enabled if erhuaci is checked but stays disabled if only chengyu or
        // shuyu is checked.
        scb(contentView()).isEnabled =
            !(viewModel.wordCache?.get(0).isNullOrEmpty())
        numTwo(contentView()).isEnabled =
            (!(viewModel.wordCache?.get(2).isNullOrEmpty())
                    || erhuaci(contentView()).isChecked
                    || wailaici(contentView()).isChecked
                    || yixingci(contentView()).isChecked
                    || qingshengci(contentView()).isChecked)
        numThree(contentView()).isEnabled =
            (!(viewModel.wordCache?.get(3).isNullOrEmpty())
                    || chengyu(contentView()).isChecked
                    || shuyu(contentView()).isChecked
                    || erhuaci(contentView()).isChecked
                    || qingshengci(contentView()).isChecked
                    || wailaici(contentView()).isChecked
                    || yixingci(contentView()).isChecked)
        numFour(contentView()).isEnabled =
            (!(viewModel.wordCache?.get(4).isNullOrEmpty())
                    || chengyu(contentView()).isChecked
                    || shuyu(contentView()).isChecked
                    || erhuaci(contentView()).isChecked
                    || qingshengci(contentView()).isChecked
                    || wailaici(contentView()).isChecked
                    || yixingci(contentView()).isChecked)
        numFive(contentView()).isEnabled =
            (!(viewModel.wordCache?.get(5).isNullOrEmpty())
                    || wailaici(contentView()).isChecked
                    || chengyu(contentView()).isChecked
                    || shuyu(contentView()).isChecked
                    || qingshengci(contentView()).isChecked)
        numMore(contentView()).isEnabled =
            (!(viewModel.wordCache?.get(6).isNullOrEmpty())
                    || erhuaci(contentView()).isChecked
                    || wailaici(contentView()).isChecked
                    || chengyu(contentView()).isChecked
                    || shuyu(contentView()).isChecked
                    || qingshengci(contentView()).isChecked)

        // A checked but disabled option is unchecked with its listener removed, so
        // onCheckedChanged does not run for it and cannot re-check it or force numAll in the
        // middle of this update. Afterwards this dialog is attached again as the listener.
        if (scb(contentView()).isChecked && !scb(contentView()).isEnabled) {
            scb(contentView()).setOnCheckedChangeListener(null)
            scb(contentView()).isChecked = false
            scb(contentView()).setOnCheckedChangeListener(this)
        }
        if (numTwo(contentView()).isChecked && !numTwo(contentView()).isEnabled) {
            numTwo(contentView()).setOnCheckedChangeListener(null)
            numTwo(contentView()).isChecked = false
            numTwo(contentView()).setOnCheckedChangeListener(this)
        }
        if (numThree(contentView()).isChecked && !numThree(contentView()).isEnabled) {
            numThree(contentView()).setOnCheckedChangeListener(null)
            numThree(contentView()).isChecked = false
            numThree(contentView()).setOnCheckedChangeListener(this)
        }
        if (numFour(contentView()).isChecked && !numFour(contentView()).isEnabled) {
            numFour(contentView()).setOnCheckedChangeListener(null)
            numFour(contentView()).isChecked = false
            numFour(contentView()).setOnCheckedChangeListener(this)
        }
        if (numFive(contentView()).isChecked && !numFive(contentView()).isEnabled) {
            numFive(contentView()).setOnCheckedChangeListener(null)
            numFive(contentView()).isChecked = false
            numFive(contentView()).setOnCheckedChangeListener(this)
        }
        if (numMore(contentView()).isChecked && !numMore(contentView()).isEnabled) {
            numMore(contentView()).setOnCheckedChangeListener(null)
            numMore(contentView()).isChecked = false
            numMore(contentView()).setOnCheckedChangeListener(this)
        }
        // This write runs with the listener attached, so onCheckedChanged sees numAll checked and
        // clears the other lengths.
        if (!(numAll(contentView()).isChecked
                    || numTwo(contentView()).isChecked
                    || numThree(contentView()).isChecked
                    || numFour(contentView()).isChecked
                    || numFive(contentView()).isChecked
                    || numMore(contentView()).isChecked)
        ) {
            //没有任何长度选中时，默认选择全部
            numAll(contentView()).isChecked = true
        }
    }

    /**
     * Builds fresh sets from the current boxes and assigns them, replacing the view model's sets
     * rather than editing them, then closes.
     */
    override fun dismiss() {
        // Source ids 1 to 7 match the identifiers initView reads back when it restores the boxes.
        val tempWordSourceSet: MutableSet<Int> = HashSet()
        if (scb(contentView()).isChecked) {
            tempWordSourceSet.add(1)
        }
        if (chengyu(contentView()).isChecked) {
            tempWordSourceSet.add(2)
        }
        if (shuyu(contentView()).isChecked) {
            tempWordSourceSet.add(3)
        }
        if (erhuaci(contentView()).isChecked) {
            tempWordSourceSet.add(4)
        }
        if (qingshengci(contentView()).isChecked) {
            tempWordSourceSet.add(5)
        }
        if (wailaici(contentView()).isChecked) {
            tempWordSourceSet.add(6)
        }
        if (yixingci(contentView()).isChecked) {
            tempWordSourceSet.add(7)
        }
        viewModel.dailyWordSourceSet = tempWordSourceSet

        // 0 表示全部长度，其余为字数，6 表示五字以上
        val tempWordLengthSet: MutableSet<Int> = HashSet()
        // When numAll is checked the saved set is just {0}, whatever specific lengths are also
        // checked.
        if (numAll(contentView()).isChecked) {
            tempWordLengthSet.add(0)
        } else {
            if (numTwo(contentView()).isChecked) {
                tempWordLengthSet.add(2)
            }
            if (numThree(contentView()).isChecked) {
                tempWordLengthSet.add(3)
            }
            if (numFour(contentView()).isChecked) {
                tempWordLengthSet.add(4)
            }
            if (numFive(contentView()).isChecked) {
                tempWordLengthSet.add(5)
            }
            if (numMore(contentView()).isChecked) {
                tempWordLengthSet.add(6)
            }
        }
        viewModel.dailyWordLengthSet = tempWordLengthSet

        // If no radio button is checked, the id matches no branch and dailyWordSortType keeps its
        // previous value.
        when (sortRadioGroup(contentView()).checkedRadioButtonId) {
            R.id.rb_daily_list_atoz -> viewModel.dailyWordSortType = 1
            R.id.rb_daily_list_random -> viewModel.dailyWordSortType = 0
            R.id.rb_daily_list_ztoa -> viewModel.dailyWordSortType = 2
        }
        super.dismiss()
    }

    /**
     * Handles both user and programmatic toggles of every source and length box. Any isChecked
     * change made here re-enters this method for the box it touches.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.cb_daily_source_scb, R.id.cb_daily_source_chengyu,
            R.id.cb_daily_source_shuyu, R.id.cb_daily_source_erhuaci,
            R.id.cb_daily_source_qingshengci, R.id.cb_daily_source_wailaici,
            R.id.cb_daily_source_yixingci -> {
                // If this uncheck leaves no source selected, the box is checked again. That
                // re-enters this method with isChecked true, takes the else branch and refreshes
                // the lengths. Example: only shuyu is checked and the user clears it, so shuyu
                // comes back checked.
                if (!isChecked //解除选择时,
                    && !scb(contentView()).isChecked
                    && !chengyu(contentView()).isChecked
                    && !shuyu(contentView()).isChecked
                    && !erhuaci(contentView()).isChecked
                    && !wailaici(contentView()).isChecked
                    && !yixingci(contentView()).isChecked
                    && !qingshengci(contentView()).isChecked
                ) {
                    //至少保留一个词汇来源
                    buttonView.isChecked = true
                } else {
                    checkWordSourceButtons()
                }
            }

            R.id.cb_daily_num_all, R.id.cb_daily_num_two, R.id.cb_daily_num_three,
            R.id.cb_daily_num_four, R.id.cb_daily_num_five, R.id.cb_daily_num_more -> {
                /** 刷新字词长度状态 */
                WelderexLogApi.error(logTag(), "checkWordLengthCompoundButtonStatus()")
                if (isChecked) {
                    // Checking all unchecks each specific length; each of those re-entries finds
                    // numAll checked and does nothing more. Checking a specific length unchecks
                    // numAll, and that re-entry finds the specific box checked.
                    if (buttonView.id == R.id.cb_daily_num_all) {
                        //选中全部时，取消其他所有选项
                        numTwo(contentView()).isChecked = false
                        numThree(contentView()).isChecked = false
                        numThree(contentView()).isChecked = false
                        numFour(contentView()).isChecked = false
                        numFive(contentView()).isChecked = false
                        numMore(contentView()).isChecked = false
                    } else {
                        //选中其余任意一个 取消全部选项
                        numAll(contentView()).isChecked = false
                    }
                } else if (!(numAll(contentView()).isChecked
                            || numTwo(contentView()).isChecked
                            || numThree(contentView()).isChecked
                            || numFour(contentView()).isChecked
                            || numFive(contentView()).isChecked
                            || numMore(contentView()).isChecked)
                ) {
                    //当所有选项都解除选择时,如果当前选项可以选择，其他可以不动，否则默认选择全部选项
                    if (buttonView.isEnabled) {
                        // When the last length is cleared, an enabled box is re-checked so the
                        // user cannot empty the selection. A disabled box yields to numAll
                        // instead.
                        buttonView.isChecked = true
                    } else {
                        numAll(contentView()).isChecked = true
                    }
                }
            }
        }
    }
}
