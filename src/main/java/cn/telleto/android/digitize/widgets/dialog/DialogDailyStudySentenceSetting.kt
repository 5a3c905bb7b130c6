/*
 * Lets the user choose which sources feed the daily sentence, through three checkboxes coded 11
 * (all), 12 (scene) and 13 (sub). The checked state is restored from and saved to
 * dailySentenceType on a DailyContentViewModel scoped to the activity, so the value outlives this
 * dialog. initView loads the codes, onCheckedChanged stops the last checked box from being
 * cleared, and dismiss writes the checked codes back before closing.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import welderex.hub.DailyContentViewModel
import welderex.hub.SentenceCloseClickListener
import kotlin.Triple

class DialogDailyStudySentenceSetting : BaseDialogFragment(),
        CompoundButton.OnCheckedChangeListener {

    /**
     * Created on first use; requireActivity throws if the dialog is not attached at that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[DailyContentViewModel::class.java]
    }

    override fun initData() {
    }

    override fun initView() {
        rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_all).setOnCheckedChangeListener(this)
        rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_scene).setOnCheckedChangeListener(this)
        rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_sub).setOnCheckedChangeListener(this)

        // The listeners are already attached, so each box checked here fires onCheckedChanged with
        // isChecked true, which changes nothing; codes other than 11, 12 and 13 are ignored.
        for (it in viewModel.dailySentenceType) {
            when (it.toInt()) {
                11 -> rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_all).isChecked = true
                12 -> rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_scene).isChecked = true
                13 -> rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_sub).isChecked = true
            }
        }
        rootView.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(SentenceCloseClickListener(this, 2))
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null
    override fun getLayoutId() = R.layout.layout_dialog_daily_sentence_setting

    override fun dismiss() {
        // A new set replaces the old value; for example, checking all and sub gives {11, 13}.
        HashSet<Int>().also {
            if (rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_all).isChecked) {
                it.add(11)
            }
            if (rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_sub).isChecked) {
                it.add(13)
            }
            if (rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_scene).isChecked) {
                it.add(12)
            }
            viewModel.dailySentenceType = it
        }
        super.dismiss()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_daily_source_all, R.id.cb_daily_source_scene, R.id.cb_daily_source_sub -> {
                // 至少保留一个来源被选中
                if (!isChecked
                        && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_all).isChecked
                        && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_scene).isChecked
                        && !rootView.findViewById<AppCompatCheckBox>(R.id.cb_daily_source_sub).isChecked) {
                    // For example, with only scene checked, unchecking it leaves all three off, so
                    // scene is checked again; that re-check calls back with isChecked true and
                    // does nothing more.
                    buttonView?.isChecked = true
                }
            }
        }
    }
}
