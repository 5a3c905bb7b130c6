// The app's study-book repository holder: hands out the study-book database API.
package welderex.hub

import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

object BookRepoHolder {
    @JvmStatic
    val instance: DBStudyBookApi.Companion
        get() = DBStudyBookApi.Companion

    @JvmStatic
    val studyBookApi: DBStudyBookApi.Companion
        get() = DBStudyBookApi.Companion
}
