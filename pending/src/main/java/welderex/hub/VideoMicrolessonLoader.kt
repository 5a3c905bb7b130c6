/*
 * Builds the grouped video list for a word from an index of titled lesson groups, keeping only
 * lessons that match the word's own lesson info. The word info is parsed once and kept on the view
 * model, alongside cacheKey; this loader writes both. Results go to the view model's LiveData,
 * with isSelected posted true before loading and false after. When the index cannot be read,
 * nothing further is posted.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types
import org.json.JSONArray

class VideoMicrolessonLoader(
    private val viewModel: MicrolessonViewModel,
    private val word: String
) {
    suspend fun load() {
        // Set first, since the per-word file name read below is built from it.
        viewModel.cacheKey = word
        viewModel.isSelected.postValue(true)
        val readMediaFile = viewModel.dictionary.value?.readServer("index.json")
        when {
            readMediaFile != null -> {
                // Parsed only when the view model does not already hold it; a missing or empty
                // file leaves it null.
                if (viewModel.videoMicrolessonInfo == null) {
                    val fileContent = viewModel.dictionary.value?.readServer(viewModel.cacheKey + ".json")
                    if (!fileContent.isNullOrEmpty()) {
                        // A parse failure is logged and yields null instead of aborting the load.
                        val result = runCatching {
                            WelderexAppJsonApi.moshi.adapter(VideoMicrolessonInfo::class.java).nullSafe()
                                .fromJson(fileContent)
                        }
                        result.exceptionOrNull()?.let {
                            WelderexLogApi.exception(
                                "WelderexAppJsonApi", it,
                                "fromJson() jsonStr=$fileContent type=${VideoMicrolessonInfo::class.java}"
                            )
                        }
                        viewModel.videoMicrolessonInfo = result.getOrNull()
                    } else {
                        viewModel.videoMicrolessonInfo = null
                    }
                }
                // Expects an array of objects, each holding one group-title key mapped to a lesson
                // array; malformed text throws here.
                val jsonArray = JSONArray(readMediaFile)
                val titles = ArrayList<String>()
                val contents = ArrayList<VideoMicrolessonContentInfo>()
                for (index in 0 until jsonArray.length()) {
                    val jobj = jsonArray.getJSONObject(index)
                    val keyArr = jobj.names()
                    // Only the first key counts; an object with no keys gets the title "null".
                    val titleStr = keyArr?.get(0).toString()
                    val videoListStr = jobj.optJSONArray(titleStr)?.toString()
                    val contentPojo = VideoMicrolessonContentInfo()
                    contentPojo.viewType = 0
                    contentPojo.def = titleStr
                    // Titles are added for every group, including groups later dropped for having
                    // no lessons.
                    titles.add(titleStr)
                    val allowWatchAll = BaseViewModel.AccessChecker.canAccessAllVideos(viewModel.videoMicrolessonInfo?.dtype)
                    //单集课件
                    val originPojoList = if (!videoListStr.isNullOrEmpty()) {
                        val listType = Types.newParameterizedType(List::class.java, VideoMicrolessonContentInfo::class.java)
                        val result = runCatching {
                            WelderexAppJsonApi.moshi.adapter<List<VideoMicrolessonContentInfo>>(listType).nullSafe()
                                .fromJson(videoListStr)
                        }
                        result.exceptionOrNull()?.let {
                            WelderexLogApi.exception(
                                "WelderexAppJsonApi", it,
                                "fromJson() jsonStr=$videoListStr type=$listType"
                            )
                        }
                        result.getOrNull()
                    } else null
                    // A listed lesson survives only as a clone of a word-info entry that has the
                    // same id and for which isExpired returns true; the clone takes the listed
                    // word and isFree.
                    val pojoList = originPojoList?.mapNotNull {
                        val clone = viewModel.videoMicrolessonInfo?.content?.firstOrNull { e ->
                            e.id == it.id && BaseViewModel.AccessChecker.isExpired(
                                e.dtype, e.display_time, allowWatchAll
                            )
                        }?.clone()
                        clone?.word = it.word
                        clone?.isFree = it.isFree
                        clone
                    }
                    if (!pojoList.isNullOrEmpty()) {
                        contents.add(contentPojo)
                        contents.addAll(pojoList)
                    }
                }
                // Both LiveData fields receive the same list object.
                viewModel.videoContents.postValue(contents)
                viewModel.filteredVideos.postValue(contents)
                viewModel.tabTitles.postValue(titles)
                viewModel.isSelected.postValue(false)
            }
        }
    }
}
