/*
 * Sets the record play button in the custom word screen back to the play icon and clears its tag;
 * nothing happens when binding2 is null.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class RecordPlayResetAction(private val activity: DictationAddCustomWordActivity):()->Unit {
    override fun invoke() {
        activity.binding2?.ivRecordPlay?.run { setImageResource(R.drawable.ic_dictation_play) }
        activity.binding2?.ivRecordPlay?.run { tag = null }
    }
}
