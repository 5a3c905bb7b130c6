/*
 * Which constructor is used decides what invoke does: the word-page form leaves the JS fields
 * null, so the web reply is skipped, and the web form has no activity to refresh.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs when the add-to-collection dialog closes: the word page refreshes its collect button; a web
 * page is told the word's collection state through its success callback ({"uwid":..,"in_scb":"1"|"0"}).
 */
class CollectionDismissAction private constructor(
    private val activity: WordPagesActivity?,
    private val jsInterface: BaseJsInterface?,
    private val uwid: String?,
    private val successCallback: String?
) : Function0<Unit> {

    /**
     * Word-page form: invoke refreshes the collect button and returns at the null jsInterface.
     */
    constructor(activity: WordPagesActivity) : this(activity, null, null, null)

    /**
     * Web form: the callback names the page's JS function; a null uwid is still put into the
     * reply.
     */
    constructor(jsInterface: BaseJsInterface, uwid: String?, successCallback: String) :
        this(null, jsInterface, uwid, successCallback)

    override fun invoke() {
        activity?.updateCollectButton()
        val js = jsInterface ?: return
        val callback = successCallback ?: return
        try {
            val resObj = JSONObject()
            resObj.put("uwid", uwid)
            // Collection state is read from the database when invoke runs, not when this action is
            // built.
            resObj.put("in_scb", if (DBCollectionApi.isWordInCollection(uwid)) "1" else "0")
            WelderexLogApi.error(BaseJsInterface.TAG, "$callback---$resObj")
            js.callJsMethod(callback, resObj)
        } catch (e: JSONException) {
            // If building the JSON fails, the error is logged and the page gets no callback.
            WelderexLogApi.exception(BaseJsInterface.TAG, e)
        }
    }
}
