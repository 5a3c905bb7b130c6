package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.MicrolessonTabStructureInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonInfo
import com.welderex.framework.api.WelderexAppLexiconApi

class MicrolessonViewModel : BaseViewModel() {

    var cacheKey: String? = null
    var tabs: List<MicrolessonTabStructureInfo>? = null
    var currentVideo: VideoMicrolessonInfo? = null

    val toolbarConfig = MutableLiveData<BaseToolbarConfig>(BaseToolbarConfig())
    val tabTitles = MutableLiveData<List<String>>()
    val isLoading = MutableLiveData(false)
    val title = MutableLiveData<String>()
    val categories = MutableLiveData(listOf(""))
    /**
     * Reads cacheKey only on first access, so set cacheKey before anything touches resourceCache
     * or dictionary; later changes to cacheKey are ignored.
     */
    val resourceCache by lazy {
        val cacheKey = cacheKey
        ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(
            cacheKey,
            getGson()
        )
    }
    /**
     * Built from resourceCache, so first access here also fixes which cacheKey is loaded; the
     * dictionary name is the resource id plus ".lesson".
     */
    val dictionary by lazy {
        WelderexAppLexiconApi.getADict(
            "${resourceCache?.id ?: ""}.lesson"
        )
    }
    val tabStructure = MutableLiveData<List<MicrolessonTabStructureInfo>>()
    val videoContents = MutableLiveData<List<VideoMicrolessonContentInfo>>()
    val favoriteStates = MutableLiveData<HashMap<String, Boolean>>()
    val filteredVideos = MutableLiveData<List<VideoMicrolessonContentInfo>>()
    val isSelected = MutableLiveData(false)

    /** The search box's text, posted on every edit; the index page filters the list from it. */
    val searchEvent = MutableLiveData<String>()

    /** True while the search box shows instead of the toolbar's search button. */
    val inSearchMode = MutableLiveData(false)

    /** The index page's name for [videoContents]: the module's video list once loaded. */
    val videoMicrolessons get() = videoContents

    /** The module whose videos are listed (its intro info, read for the toolbar title). */
    val selectedModule get() = resourceCache

    /** Loads the module [dtype]'s tabs and videos (a worker-thread call; results are posted). */
    fun loadVideoMicrolessons(dtype: String) = MicrolessonDataLoader(this, dtype)

    /**
     * Does nothing if either argument is null, leaving the last posted map in place. Results are
     * keyed by video id, so a repeated id keeps its last result; postValue lets this run off the
     * main thread.
     */
    fun updateSearchMatches(
        searchKey: String?,
        videos: List<VideoMicrolessonContentInfo>?
    ) {
        if (null == searchKey) {
            return
        }
        if (null == videos) {
            return
        }
        val searchMatches = HashMap<String, Boolean>()
        videos.forEach {
            searchMatches[it.id] = LessonStateUtil.getLessonState(searchKey, it.id)
        }
        favoriteStates.postValue(searchMatches)
    }
}
