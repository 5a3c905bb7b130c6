package welderex.hub

import android.widget.RadioGroup
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** The English/Chinese switch of the voice input: sets the recognition language ("en_us" / "zh_cn"). */
class LanguageCheckListener(private val fragment: VoiceInputFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.language = if (checkedId == R.id.rb_chinese) "zh_cn" else "en_us"
    }
}
