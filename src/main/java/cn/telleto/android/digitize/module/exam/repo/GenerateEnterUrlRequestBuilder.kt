/*
 * Fills a request's cdata object for the generateEnterUrl action with the current user's uid and
 * closePage as returnFun, and adds a grade only when one was given.
 */
package cn.telleto.android.digitize.module.exam.repo

import org.json.JSONObject

internal class GenerateEnterUrlRequestBuilder(
    private val grade: Int?
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "generateEnterUrl")
        cdata.put("uid", LwGradingAssessmentRepository.getCurrentUserUid())
        cdata.put("atype", 8027)
        if (grade != null) {
            cdata.put("grade", grade)
        }
        cdata.put("returnFun", "closePage")
    }
}
