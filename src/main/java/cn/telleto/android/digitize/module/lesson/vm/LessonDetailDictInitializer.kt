/*
 * Acts as a lazy initializer: it first calls AppInstance.getInstance(), then loads and returns the
 * lexicon dictionary for ".purchases". The result may be null.
 */
package cn.telleto.android.digitize.module.lesson.vm

import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import welderex.hub.AppInstance

internal object LessonDetailDictInitializer : () -> DaoAppLocalDict? {
    override fun invoke(): DaoAppLocalDict? {
        AppInstance.getInstance()
        return DictResourceLoader.getLexiconDict(".purchases")
    }
}
