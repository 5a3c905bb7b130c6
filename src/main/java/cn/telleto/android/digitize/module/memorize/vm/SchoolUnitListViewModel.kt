/*
 * Builds the unit list and header texts for one book from a flat map of StudyBookEntity keyed by
 * id. getSchoolBookUnitsListData runs on the IO dispatcher and fills title, subtitle and
 * bookTitle. It then posts either the book's listed children or, when none resolve, units
 * generated from its yh entries. Exceptions are logged rather than thrown.
 */
package cn.telleto.android.digitize.module.memorize.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.StudyBookEntity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class SchoolUnitListViewModel: BaseViewModel() {

    val unitListLiveData = MutableLiveData<List<StudyBookEntity>>()

    var totalWordCount = 0
    val subtitle = StringObservableField()
    val title = StringObservableField()
    val bookTitle = StringObservableField()

    fun getSchoolBookUnitsListData(bookId:String,parentDataMap:HashMap<String,StudyBookEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                title.set("")
                subtitle.set("")
                // For a compound id, the part before the first "-" names the parent. For example,
                // "x-2" looks up "x", and title becomes that parent's title followed by its
                // subtitle.
                if(bookId.contains("-")){
                    //更新单元名称的信息
                    val ixs = bookId.substring(0,bookId.indexOf("-"))
                    val pb = parentDataMap[ixs]
                    var parentTitle = pb?.title ?:""
                    val parentSubtitle = pb?.subtitle ?:""
                    title.set(parentTitle+parentSubtitle)
                }
                val rs = ArrayList<StudyBookEntity>()
                val pb = parentDataMap[bookId]
                val ownTitle = pb?.title ?:""
                // If title is still empty, the book's own title fills it; otherwise the own title
                // becomes the subtitle. Title stays empty when the id has no "-", the parent is
                // missing or both parent texts are blank.
                if(title.get().isEmpty()){
                    title.set(ownTitle)
                }else{
                    subtitle.set(ownTitle)
                }
                bookTitle.set(pb?.title)
                // Child ids missing from the map are skipped, and the rest keep the order of list.
                pb?.list?.forEach{
                    parentDataMap[it]?.let { rd->
                        rs.add(rd)
                    }
                }
                //没有子列表时由yh生成单元
                if(rs.isEmpty()){
                    val yh = pb?.yh
                    if(pb != null && yh != null && yh.size > 0){
                        yh.forEach {
                            rs.add(StudyBookEntity().apply {
                                // Each generated id is dtype, "-" and the entry index. For
                                // example, dtype "x" with index 3 gives "x-3", the compound form
                                // handled above.
                                this.bookId = pb.dtype+"-"+it.index
                                this.dtype = this.bookId
                                this.title = it.name
                                this.wordCount = it.count
                                // Only generated units add to totalWordCount; units taken from
                                // list add nothing.
                                totalWordCount += it.count
                            })
                        }
                    }
                }
                // An empty result posts nothing, so observers keep whatever value they had before.
                if(rs.isNotEmpty()){
                    unitListLiveData.postValue(rs)
                }
            }catch (ex:Throwable){
                WelderexLogApi.exception(BaseViewModel.TAG, ex)
            }
        }
    }
}
