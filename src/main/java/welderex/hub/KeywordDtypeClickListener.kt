package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.ui.CourseKeywordLearningFragment
import cn.telleto.android.digitize.pojo.CourseKeywordLearningInfo

/** Opens the study page of the keyword's dtype (its appendix column); a keyword without a dtype does nothing. */
class KeywordDtypeClickListener(private val fragment: CourseKeywordLearningFragment) : (CourseKeywordLearningInfo) -> Unit {
    override fun invoke(info: CourseKeywordLearningInfo) {
        val dtype = info.dtype
        if (dtype.isNullOrEmpty()) return
        val intent = Intent(fragment.context, FuluStudyActivity::class.java)
        intent.putExtra("extra_fulu_key", dtype)
        fragment.startActivity(intent)
    }
}
