/*
 * Reads a stored index setting for the given index type, then builds the header labels and index
 * entries for the study book that the setting points to. A blank or unparseable setting falls back
 * to a default IndexSettingInfo. Loading then takes one of three paths. Books in
 * ReviewSettings.wordListBookIds walk their child books. Books with no courses but with a child
 * list merge their children's courses by name. All other books walk their own courses. Each path
 * fills local lists on Dispatchers.IO and posts them once, to indexDataLiveData and
 * indexListLiveData, so observers receive complete lists.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.chad.library.adapter.base.entity.MultiItemEntity
import welderex.hub.ReviewSettings
import welderex.hub.SortComparator
import welderex.hub.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A non-null filterMode overrides the stored setting's filterMode for this load only.
 */
internal fun WordsIndexListViewModel.loadIndexDataCoroutine(indexType: Int, filterMode: Int?) {
    // 302 reads the book store and 303 reads the dict store. Any other indexType falls through to
    // the subject store.
    val settingJson = when (indexType) {
        302 -> bookSettingStore.getValue(settingProperties[0])
        303 -> dictSettingStore.getValue(settingProperties[1])
        else -> subjectSettingStore.getValue(settingProperties[2])
    }
    indexSetting = if (settingJson.isNotBlank()) {
        // Any parse failure yields a default setting for this indexType instead of propagating.
        try {
            gson.fromJson(
                    settingJson,
                    IndexSettingInfo::class.java
            )
        } catch (e: Exception) {
            IndexSettingInfo(indexType)
        }
    } else {
        IndexSettingInfo(indexType)
    }

    // When the setting has no indexKey, nothing is looked up and neither LiveData is posted.
    indexSetting?.indexKey?.let { ik ->
        bookId = ik
        // The key "8207" is replaced by gtype's string form before the study book lookup.
        if (bookId == "8207") {
            bookId = gtype.toString()
        }
        val dbStudyBook = DBStudyBookApi.getStudyBook(bookId = bookId)
        dictId = dbStudyBook?.title
        // A missing book or null yh becomes an empty list, which steers the branch choice below
        // away from the last branch.
        val bookCourses = dbStudyBook?.yh ?: arrayListOf()
        if (bookId in ReviewSettings.wordListBookIds) {
            val indexHeaderList = arrayListOf<String>()
            val indexList = arrayListOf<MultiItemEntity>()
            viewModelScope.launch(Dispatchers.IO) {
                dbStudyBook?.list?.forEach { dbStudyBookId ->
                    val bn = DBStudyBookApi.getStudyBook(bookId = dbStudyBookId)?.title.toString()
                    // If neither filterMode nor the stored filterMode is set, this child book is
                    // skipped, because return@forEach acts as a continue.
                    val currentFilter = filterMode ?: indexSetting?.filterMode ?: return@forEach
                    val headers =
                            loadDictIndexWordsData(dbStudyBookId, bn, currentFilter)
                    // subjectId is filled only while it is still null or empty, taken from the
                    // uwid of the first sub-item under the first header. Later child books do not
                    // overwrite it.
                    if (subjectId.isNullOrEmpty()) {
                        subjectId = ((headers?.firstOrNull() as? WordIndexHeaderInfo)?.subItems?.firstOrNull()
                                as WordIndexInfo?)?.uwid
                    }
                    if (headers.isNotEmpty()) {
                        // The label comes from the first header only: a name of "other" or a null
                        // name both become "#".
                        val header = headers[0] as WordIndexHeaderInfo
                        indexHeaderList.add(
                                if (header.name == "other") {
                                    "#"
                                } else {
                                    header.name ?: "#"
                                }
                        )
                    }
                    indexList.addAll(headers)
                }
                indexDataLiveData.postValue(indexHeaderList)
                indexListLiveData.postValue(indexList)
            }
        } else if (bookCourses.isEmpty() && dbStudyBook?.list?.isNotEmpty() == true) {
            val indexHeaderList = arrayListOf<String>()
            val indexList = arrayListOf<MultiItemEntity>()
            val cIndexList = linkedMapOf<String, WordIndexHeaderInfo>()
            viewModelScope.launch(Dispatchers.IO) {
                // Each child is looked up first by the composite id built from bookId, "-" and the
                // child id, and then by the plain child id.
                dbStudyBook?.list?.let { bookList ->
                    val studyBookList = bookList.map {
                        val cbsi = Strings.concat(bookId, "-", it)
                        DBStudyBookApi.getStudyBook(bookId = cbsi)
                            ?: DBStudyBookApi.getStudyBook(bookId = it)
                    }.filter {
                        // This drops null books and books without courses, so the !! on yh in the
                        // next step cannot fail for the books that remain.
                        it?.yh?.isNotEmpty() ?: false
                    }
                    val concatCourses = studyBookList.map { it?.yh?.toMutableList()!! }
                    concatCourses.forEach { cls ->
                        cls.forEach { bc ->
                            val cbsi = Strings.concat(bookId, "-", bc.index)
                            val bn = bc.name.toString()
                            // Unlike the other two paths, a missing filter defaults to 0 here, so
                            // no course is skipped.
                            val currentFilter = filterMode ?: indexSetting?.filterMode ?: 0
                            val indexInfo = loadDictIndexHeaderInfo(cbsi, bn, currentFilter)
                            // Courses that share a name across child books merge into one header.
                            // Their sub-items are appended and re-sorted with SortComparator(25)
                            // once there is more than one.
                            if (cIndexList.containsKey(bc.name)) {
                                cIndexList[bc.name]?.let {
                                    it.subItems.addAll(indexInfo?.subItems ?: arrayListOf())
                                    if (it.subItems.size > 1) it.subItems.sortWith(SortComparator(25))
                                }
                            } else {
                                // A label is added only when a name is first stored, which keeps
                                // indexHeaderList aligned one to one with the map's headers.
                                if (indexInfo != null) {
                                    cIndexList[bc.name.toString()] = indexInfo
                                    indexHeaderList.add(
                                            if (bc.name == "other") {
                                                "#"
                                            } else {
                                                bc.name ?: "#"
                                            }
                                    )
                                }
                            }
                        }
                    }
                    // The linked map keeps first-seen order, so headers appear in the order their
                    // names first occurred.
                    indexList.addAll(cIndexList.values)
                    indexDataLiveData.postValue(indexHeaderList)
                    indexListLiveData.postValue(indexList)
                }
            }
        } else {
            val indexHeaderList = arrayListOf<String>()
            val indexList = arrayListOf<MultiItemEntity>()
            viewModelScope.launch(Dispatchers.IO) {
                bookCourses.forEach { bc ->
                    val cbsi = Strings.concat(bookId, "-", bc.index)
                    val bn = bc.name.toString()
                    // As in the first path, a course is skipped when no filter is available.
                    val currentFilter = filterMode ?: indexSetting?.filterMode ?: return@forEach
                    val headers = loadDictIndexWordsData(cbsi, bn, currentFilter)
                    if (headers.isNotEmpty()) {
                        val header = headers[0] as WordIndexHeaderInfo
                        indexHeaderList.add(
                                if (header.name == "other") {
                                    "#"
                                } else {
                                    header.name ?: "#"
                                }
                        )
                    }
                    indexList.addAll(headers)
                }
                indexDataLiveData.postValue(indexHeaderList)
                indexListLiveData.postValue(indexList)
            }
        }
    }
}
