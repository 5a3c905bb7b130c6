/*
 * Fills a microlesson view model for one dtype from dictionary text. structure.json gives the tabs
 * and <dtype>.json gives the video with its contents. Moshi parses both, and a parse error is
 * logged and becomes null. Each tab keeps only the contents it lists by id that also pass
 * isExpired, in the tab's order. Empty tabs are then dropped, and the tabs and their titles are
 * posted. Last, the contents that are displayable now are posted with their favorite states and
 * free marks.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MicrolessonTabStructureInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types

fun MicrolessonDataLoader(viewModel: MicrolessonViewModel, dtype: String) {
        //保存当前dtype
        viewModel.cacheKey = dtype
        val lexicon = viewModel.dictionary
        val structureStr = lexicon?.searchByKeyText("structure.json")

        WelderexLogApi.debug(BaseViewModel.TAG, "loadMicrolessonData() dtype=$dtype structure.json->$structureStr")

        // An empty or missing string and a failed parse both leave tabs null, which skips the tab
        // loop and posts null to tabStructure.
        viewModel.tabs = if (structureStr.isNullOrEmpty()) {
            null
        } else {
            val type = Types.newParameterizedType(List::class.java, MicrolessonTabStructureInfo::class.java)
            runCatching {
                WelderexAppJsonApi.moshi.adapter<List<MicrolessonTabStructureInfo>>(type).nullSafe()
                    .fromJson(structureStr)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$structureStr type=$type")
            }.getOrNull()
        }
        //视频详情
        val videoData = lexicon?.searchByKeyText("$dtype.json")

        WelderexLogApi.debug(BaseViewModel.TAG, "loadMicrolessonData() dtype=$dtype $dtype.json->$videoData")

        viewModel.currentVideo = if (videoData.isNullOrEmpty()) {
            null
        } else {
            runCatching {
                WelderexAppJsonApi.moshi.adapter(VideoMicrolessonInfo::class.java).nullSafe()
                    .fromJson(videoData)
            }.onFailure {
                WelderexLogApi.exception(
                    "WelderexAppJsonApi",
                    it,
                    "fromJson() jsonStr=$videoData type=${VideoMicrolessonInfo::class.java}"
                )
            }.getOrNull()
        }
        //按tab的id列表筛选并排序视频内容
        viewModel.tabs?.forEach { item ->
            item.contents = viewModel.currentVideo?.let { video ->
                val itemContents = item.list ?: emptyList()
                val allowAll = BaseViewModel.canAccessAllVideos(video.dtype)
                val all = video.content?.toMutableList()
                    ?.filter { itemId ->
                        itemContents.toMutableList().contains(itemId.id)
                    }?.filter {
                        // Only contents for which isExpired returns true are kept, with allowAll
                        // taken from the video's dtype.
                        BaseViewModel.isExpired(it.dtype ?: "",it.display_time,allowAll)
                    }
                // Example: a tab list [b, a] puts content b before a. If the video has no content
                // the tab gets an empty list, and with no video at all its contents become null.
                all?.sortedBy { content ->
                    itemContents.lastIndexOf(content.id)
                } ?: emptyList()
            }

            WelderexLogApi.debug(
                BaseViewModel.TAG,
                "loadMicrolessonData() ${item.title}->${item.contents}"
            )
        }

        // Tabs whose contents are null or empty are removed here.
        viewModel.tabs = viewModel.tabs?.filter { item ->
            item.contents?.isNotEmpty() == true
        }?.toMutableList()
        viewModel.tabStructure.postValue(viewModel.tabs)

        viewModel.tabs?.let { tabs ->
            viewModel.categories.postValue(tabs.mapNotNull { it.title }.toMutableList())
        }

        val contents = mutableListOf<VideoMicrolessonContentInfo>()
        val favoriteMap = hashMapOf<String, Boolean>()
        viewModel.currentVideo?.content?.let { videoContent ->
            for (i in videoContent.indices) {
                WelderexLogApi.info(BaseViewModel.TAG,"display_time = ${videoContent[i].display_time}  ts = ${WelderexAppEnvApi.ts.toLong()}")
                // Contents without an id are skipped, as are those whose display_time is later
                // than ts. Example: display_time 200 with ts 100 is skipped, 100 with ts 200 is
                // kept, and a null display_time is kept.
                if(videoContent[i].id.isNullOrEmpty() ||  videoContent[i].display_time != null && videoContent[i].display_time!!>WelderexAppEnvApi.ts.toLong() ){
                    continue
                }
                val isFavorite = LessonStateUtil.getLessonState(viewModel.currentVideo?.dtype, videoContent[i].id)
                // The map is keyed by id, so for a repeated id the last state wins.
                favoriteMap[videoContent[i].id] = isFavorite
                contents.add(videoContent[i])
            }
        }
        //按模块介绍中的free下标标记免费视频
        for (i in contents.indices) {
            // i indexes the filtered contents list, not the original content list, so skipped
            // items shift which entry each free index marks. Example: free containing "0" marks
            // the first kept content.
            viewModel.resourceCache?.let { cache ->
                if (cache.free != null && (cache.free).contains(i.toString())) {
                    contents[i].free = "1"
                }

            }

        }

        viewModel.videoContents.postValue(contents)
        //收藏状态
        viewModel.favoriteStates.postValue(favoriteMap)
}
