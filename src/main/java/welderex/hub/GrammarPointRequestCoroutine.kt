/*
 * Streams grammar points for the fragment's analysis text and turns them into recommended tags.
 * Each streamed slice is parsed to a JSON "data" array of strings and filtered by the view model.
 * The results are added to recommendTags, and the tag UI is refreshed on the main thread. On the
 * last slice the accumulated tags are stored with the page name and the recommend view is updated.
 * Transport errors are only logged.
 */
package welderex.hub

import androidx.lifecycle.lifecycleScope
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.lib.ai.ui.GrammaticalAnalysisFragment
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

fun grammarPointRequest(fragment: GrammaticalAnalysisFragment) {
  val grammarPointSb = StringBuilder()
  // analysisText must be non-null here, or the !! throws before any request is sent.
  WelderexAppRequestApi.grammarPointRequest(false, fragment.analysisViewModel.analysisText!!, { isLast, data, msg ->
    WelderexLogApi.debug(fragment.logTag, "grammarPointRequest() onMessage() isLast=$isLast slice=$data")
    if (!data.isNullOrEmpty()) {
      // A slice that fails to parse is logged and skipped, and later slices are still handled.
      val dataArray = runCatching { JSONObject(data).optJSONArray("data") }.onFailure {
        WelderexLogApi.exception(fragment.logTag, it, "grammarPointRequest() slice=$data")
      }.getOrNull()
      if (dataArray != null) {
        val json = dataArray.toString()
        val grammarPointData: List<String>? = if (json.isNotEmpty()) {
          val type = Types.newParameterizedType(List::class.java, String::class.java)
          runCatching {
            WelderexAppJsonApi.moshi.adapter<List<String>>(type).nullSafe().fromJson(json)
          }.onFailure {
            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$json type=$type")
          }.getOrNull()
        } else null
        if (grammarPointData != null) {
          // recommendTags keeps growing across slices, so the list saved at isLast holds every
          // filtered tag. A null result from filter adds nothing.
          fragment.analysisViewModel.filter(grammarPointData)?.let { tags ->
            fragment.analysisViewModel.recommendTags.addAll(tags)
            // The activity null check comes first because requireActivity throws when the fragment
            // is detached.
            if (fragment.activity != null && !fragment.requireActivity().isFinishing
              && !fragment.requireActivity().isDestroyed) {
              fragment.lifecycleScope.launch(Dispatchers.Main) {
                GrammarPointUiCoroutine.update(fragment)
              }
            }
          }
        }
      }
    }
    // The last slice's own data is handled above before this runs. The tag list is saved even when
    // it is empty.
    if (isLast) {
      fragment.grammaticalAnalysisInfo?.setRecommendTagList(
        fragment.pageName,
        fragment.analysisViewModel.recommendTags
      )
      WelderexLogApi.error(fragment.logTag, "grammarPointRequest() onResult() grammarPointSb=$grammarPointSb")
      if (fragment.activity != null && !fragment.requireActivity().isFinishing
        && !fragment.requireActivity().isDestroyed) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
          GrammaticalRecommendUpdate(fragment).update()
        }
      }
    }
  }) {
    WelderexLogApi.exception(fragment.logTag, it)
  }
}
