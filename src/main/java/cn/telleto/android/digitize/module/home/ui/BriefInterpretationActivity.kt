/*
 * Lets the user choose how word definitions are shown. The choice is an Int held by a
 * LongPreferenceDelegate under key "072" with default 1. Each row click stores 0, 1 or 2 and
 * refreshes the check marks. Every click also sets result code 1122 with the current value in the
 * "brief" extra.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.view.View

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.LongPreferenceDelegate

import kotlinx.android.synthetic.main.activity_brief_interpretation_layout.*

class BriefInterpretationActivity : BaseActivity(), View.OnClickListener {

    /**
     * 释义展示类型  0 => 中文/英文 ， 1 => 中文， 2 => 英文
     */
    var briefInterpretation: Int by LongPreferenceDelegate("072", 1)


    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brief_interpretation_layout
    }

    override fun initViews() {
        chinese_english.setOnClickListener(this)
        chinese.setOnClickListener(this)
        english.setOnClickListener(this)
        tv_toolbar_title.text = getString(R.string.word_define_show)
        // Marks the stored choice as soon as the views are bound, before any click.
        updateCheckmarks()

    }

    // Makes exactly one check visible for values 0, 1 or 2; any other stored value leaves all
    // three visibilities as they were.
    fun updateCheckmarks() {
        when (briefInterpretation) {
            0 -> {
                chinese_english_check.visibility = View.VISIBLE
                chinese_check.visibility = View.GONE
                english_check.visibility = View.GONE
            }
            1 -> {
                chinese_english_check.visibility = View.GONE
                chinese_check.visibility = View.VISIBLE
                english_check.visibility = View.GONE
            }
            2 -> {
                chinese_english_check.visibility = View.GONE
                chinese_check.visibility = View.GONE
                english_check.visibility = View.VISIBLE
            }
        }
    }


    override fun onClick(v: View?) {
        val intent = Intent()
        when (v?.id) {
            R.id.chinese_english -> {
                briefInterpretation = 0
                updateCheckmarks()
            }
            R.id.chinese -> {
                briefInterpretation = 1
                updateCheckmarks()
            }
            R.id.english -> {
                briefInterpretation = 2
                updateCheckmarks()
            }
            else -> {
            }
        }
        // Runs even when the clicked view is none of the three rows, so it then returns the
        // unchanged stored value. setResult replaces any earlier pending result, so the last click
        // decides what the caller receives.
        intent.putExtra("brief", briefInterpretation.toInt())
        setResult(1122, intent)
    }
}
