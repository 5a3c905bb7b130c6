/*
 * Builds a book's word index: it picks the stored setting JSON by index type, parses it into the
 * view model's IndexSettingInfo, resolves the book id, then loads headers and words on the IO
 * dispatcher and posts labels and items to the view model's LiveData. Which of three loading paths
 * runs depends on whether the book id is in WordConstants.middleCodes and on whether the book has
 * its own courses or only sub books. The task reads and writes view model fields
 * (indexSettingInfo, bookId, subjectId, dictId), so run needs the setting JSON strings to be set
 * on the view model first.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A non-null filterMode overrides the stored setting's filter mode in every loading path.
 */
class LoadIndexTask(
private val viewModel: BookSettingViewModel,
private val indexType: Int,
private val filterMode: Int?
) {
fun run() {
// The stored setting JSON depends on the index type
val tmpInfo = when (indexType) {
302 -> this.viewModel.bookSettingJson
303 -> this.viewModel.subjectSettingJson
else -> this.viewModel.dictSettingJson
}

  // JSON that fails to parse falls back to a default IndexSettingInfo for this index type instead
  // of throwing out of run.
  this.viewModel.indexSettingInfo = if (!tmpInfo.isBlank()) {
      try {
          this.viewModel.gson.fromJson(tmpInfo, IndexSettingInfo::class.java)
      } catch (e: Exception) {
          IndexSettingInfo(this.indexType)
      }
  } else {
      IndexSettingInfo(this.indexType)
  }

  // With no setting or no indexKey, run returns before posting anything, and bookId keeps its
  // previous value.
  val settingInfo = this.viewModel.indexSettingInfo ?: return
  this.viewModel.bookId = settingInfo.indexKey ?: return
  // A key of "8207" is replaced by the view model's gtype, so the lookup below uses that value.
  if (this.viewModel.bookId == "8207") {
      this.viewModel.bookId = this.viewModel.gtype.toString()
  }

  val book = DBStudyBookApi.getStudyBook(null, this.viewModel.bookId)
  this.viewModel.subjectId = book?.title
  val courses = book?.yh ?: arrayListOf()

  // In each path the lists are filled inside the IO coroutine and posted once after the loop, so
  // observers get one complete update; each non-empty word list adds one label from its first
  // header, with a name of "other" or null shown as "#".
  if (this.viewModel.bookId in WordConstants.middleCodes) {
      // Each entry of the book's list is a separate book whose words are loaded directly
      val tmpLabels = ArrayList<String>()
      val tmpItems = ArrayList<MultiItemEntity>()
      this.viewModel.viewModelScope.launch(Dispatchers.IO) {
          val mainCourses = book?.list ?: emptyList()
          for (m in mainCourses) {
              val t = DBStudyBookApi.getStudyBook(null, m)
              val tname = t?.title.toString()
              // A sub book is skipped when neither this task nor the setting supplies a filter
              // mode.
              val filterMode = this@LoadIndexTask.filterMode
                  ?: this@LoadIndexTask.viewModel.indexSettingInfo?.filterMode ?: continue
              val tmpList = IndexWordsLoader.loadDictIndexWordsData(m, tname, filterMode)
              // dictId is filled from the first header's first sub item of the first list that has
              // one, and only while dictId is null or empty.
              if (this@LoadIndexTask.viewModel.dictId.isNullOrEmpty()) {
                  val curInfo = tmpList?.firstOrNull() as? WordIndexHeaderInfo
                  this@LoadIndexTask.viewModel.dictId = curInfo?.subItems?.firstOrNull()?.uwid
              }
              if (tmpList.isNotEmpty()) {
                  val tmpHead = tmpList[0] as WordIndexHeaderInfo
                  tmpLabels.add((if (tmpHead.name == "other") "#" else tmpHead.name) ?: "#")
              }
              tmpItems.addAll(tmpList)
          }
          this@LoadIndexTask.viewModel.indexLabels.postValue(tmpLabels)
          this@LoadIndexTask.viewModel.itemList.postValue(tmpItems)
      }
  } else {
      val subCourses = book?.list
      // This path runs only when the book exists, its courses are empty and it lists sub books; a
      // missing book ends up in the last path with nothing to load.
      if (courses.isEmpty() && book != null && subCourses != null && subCourses.isNotEmpty()) {
          // The book has no courses of its own: collect the courses of its sub books,
          // merging headers that share a course name
          val tmpLabels = ArrayList<String>()
          val tmpItems = ArrayList<MultiItemEntity>()
          this.viewModel.viewModelScope.launch(Dispatchers.IO) {
              val subList = book.list ?: return@launch
              val listCourses = subList.map {
                  // Each entry is looked up first as "<bookId>-<entry>" and then bare, so bookId
                  // "12" and entry "a" tries "12-a", then "a".
                  DBStudyBookApi.getStudyBook(null, "${this@LoadIndexTask.viewModel.bookId}-${it}") ?: DBStudyBookApi.getStudyBook(null, it)
              }
              val newCourses = listCourses.filterNotNull().mapNotNull { it.yh }.filter { it.isNotEmpty() }.flatten()
              // Keyed by course name and kept in insertion order, so headers and labels follow the
              // order names are first seen; a later course with the same name adds its sub items
              // to the first header, which are then sorted by uwid.
              val repeatIds = LinkedHashMap<String?, WordIndexHeaderInfo>()
              newCourses.forEach {
                  val tmpId = "${this@LoadIndexTask.viewModel.bookId}-${it.index}"
                  val tmpName = it.name.toString()
                  // Here a missing filter mode defaults to 0 instead of skipping the course.
                  val filterMode = this@LoadIndexTask.filterMode ?: this@LoadIndexTask.viewModel.indexSettingInfo?.filterMode ?: 0
                  val tmpBookInfoTask = IndexWordsLoader.loadDictIndexHeaderInfo(tmpId, tmpName, filterMode)
                  if (repeatIds.containsKey(it.name)) {
                      val bItem = repeatIds[it.name]
                      if (bItem != null) {
                          val tmpList = tmpBookInfoTask?.subItems ?: ArrayList()
                          bItem.subItems.addAll(tmpList.toList())
                          val tmpList2 = bItem.subItems
                          if (tmpList2.size > 1) {
                              tmpList2.sortWith(kotlin.Comparator { o1, o2 -> compareValues(o1.uwid, o2.uwid) })
                          }
                      }
                  } else {
                      // A course whose header fails to load is not recorded, so a later course
                      // with that name can still become the header.
                      if (tmpBookInfoTask != null) {
                          repeatIds[it.name] = tmpBookInfoTask
                          tmpLabels.add(if (it.name == "other") "#" else (it.name ?: "#"))
                      }
                  }
              }
              tmpItems.addAll(repeatIds.values)
              this@LoadIndexTask.viewModel.indexLabels.postValue(tmpLabels)
              this@LoadIndexTask.viewModel.itemList.postValue(tmpItems)
          }
      } else {
          // Loads the book's own courses, each by id "<bookId>-<index>", skipping a course when no
          // filter mode is available.
          val tmpLabels = ArrayList<String>()
          val tmpItems = ArrayList<MultiItemEntity>()
          this.viewModel.viewModelScope.launch(Dispatchers.IO) {
              courses.forEach {
                  val tmpId = "${this@LoadIndexTask.viewModel.bookId}-${it.index}"
                  val tmpName = it.name.toString()
                  val filterMode = this@LoadIndexTask.filterMode ?: this@LoadIndexTask.viewModel.indexSettingInfo?.filterMode ?: return@forEach
                  val tmpList = IndexWordsLoader.loadDictIndexWordsData(tmpId, tmpName, filterMode)
                  if (tmpList.isNotEmpty()) {
                      val tmpHead = tmpList[0] as WordIndexHeaderInfo
                      tmpLabels.add((if (tmpHead.name == "other") "#" else tmpHead.name) ?: "#")
                  }
                  tmpItems.addAll(tmpList)
              }
              this@LoadIndexTask.viewModel.indexLabels.postValue(tmpLabels)
              this@LoadIndexTask.viewModel.itemList.postValue(tmpItems)
          }
      }
  }
}
}
