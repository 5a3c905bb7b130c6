/*
 * Builds the grouped book-index list for a search settings tab. On an IO coroutine it loads
 * category structures, and for tab 303 it splits the first category into two groups. It then turns
 * each category's ids into book child beans under a section bean and posts the list through
 * bookSettingLiveData.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BookStructureEntity
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import welderex.hub.BaselineUtils
import welderex.hub.UserCurBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTabViewModel : BaseViewModel() {

    /**
     * Compared with 8221 to choose which index structure is loaded.
     */
    override var gtype: Int = 0

    val bookSettingLiveData = MutableLiveData<Any>()

    /**
     * Each load appends sections here and posts this same list; nothing in this class clears it.
     */
    var studyCategoryDatas: ArrayList<Any>? = arrayListOf()

    /**
     * 加载对应Tab类型的索引数据
     * @param tabType Int 302或303
     * @param curSelect 当前选中的索引
     */
    fun loadStudyCategoryMultiDatas(
        tabType: Int,
        hasDict: Boolean,
        lineCount: Int,
        curSelect: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var bookCategories = DBStudyBookApi.loadIndexStructure(gtype == 8221)
            // 303 类型拆分为汉英、英汉两组
            if (tabType == 303) {
                // Only the first category is used, and it is split by numeric id: "3400" goes to
                // the English-Chinese group, while "120" and non-numeric ids (read as 0) go to the
                // Chinese-English group, which is placed first. With no categories the coroutine
                // returns and nothing is posted.
                val usBookCategory = bookCategories.firstOrNull() ?: return@launch

                // 所有英汉索引
                val usIndexList = usBookCategory.list?.filter { (it.toIntOrNull() ?: 0) >= 3325 }.orEmpty()
                // 所有汉英索引
                val cnIndexList = usBookCategory.list?.filter { (it.toIntOrNull() ?: 0) < 3325 }.orEmpty()

                // 英汉分组数据
                val usBookCategoryClone = BookStructureEntity(
                    cateId = usBookCategory.cateId,
                    category = BaselineUtils.concatTwo(usBookCategory.category, "（英汉）"),
                    type = usBookCategory.type,
                    list = ArrayList(usIndexList),
                    modifyTime = usBookCategory.modifyTime
                )

                // 汉英分组数据
                val cnBookCategoryClone = BookStructureEntity(
                    cateId = usBookCategory.cateId,
                    category = BaselineUtils.concatTwo(usBookCategory.category, "（汉英）"),
                    type = usBookCategory.type,
                    list = ArrayList(cnIndexList),
                    modifyTime = usBookCategory.modifyTime
                )

                // 添加分组
                bookCategories = arrayListOf(
                    cnBookCategoryClone,
                    usBookCategoryClone
                )
            }

            for (data in bookCategories) {
                // Set while mapping when a book's id equals curSelect; decides whether the section
                // is expanded.
                var foundSelect = false
                // 创建标题ViewDataBean
                val titleBean = StudyCategorySectionBean.createByBookStructure(data)
                // Adds id 8207 to the loaded entity's own list, so it is then mapped like any
                // other id.
                if (data.type == 1 && tabType == 302 && hasDict) {
                    // 书籍分类并需要添加词典
                    data.list?.add("8207")
                }
                // Ids with no stored book are dropped, then books whose dtype is in
                // NO_INDEX_DTYPE.
                val list = data.list?.mapNotNull {
                    DBStudyBookApi.getStudyBook(null, it)
                }?.filter {
                    // 排除无索引类型的书
                    !UserCurBook.NO_INDEX_DTYPE.contains(it.dtype)
                }?.map {
                    // 创建对应的设置 childBean
                    val bean = StudyCategoryChildBean()
                    bean.bookInfo = it
                    if (it.bookId == curSelect) foundSelect = true
                    bean
                }?.toMutableList()

                // A category whose list is null adds no section; an empty list still adds one.
                if (list != null) {
                    titleBean.list = list
                    studyCategoryDatas?.add(
                        if (foundSelect) { // 已找到选中父类，展开
                            titleBean.showAllChild(lineCount)
                        } else { // 未找到选中父类，收起
                            titleBean.createCategoryWithMore(lineCount)
                        }
                    )
                }
            }
            // Uses postValue because this runs on IO; observers receive the same list instance.
            bookSettingLiveData.postValue(studyCategoryDatas)
        }
    }
}
