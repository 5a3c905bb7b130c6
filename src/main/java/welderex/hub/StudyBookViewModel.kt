package welderex.hub

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.StudyBookEntity

class StudyBookViewModel : BaseViewModel() {

    /**
     * Starts without a value, so observers get nothing until a list is set.
     */
    val studyBooks = MutableLiveData<List<StudyBookEntity>>()

    val query = ObservableStringField("")
    val category = ObservableStringField("")
    val sortKey = ObservableStringField("")

    var selectedIndex: Int = 0

    /** Titles of the book shown (BookTitleUpdater): parent book, the book itself, and its own title. */
    val mainTitle = ObservableField<String>("")
    val subTitle = ObservableField<String>("")
    val bookTitle = ObservableField<String>()

    /** Sum of the word counts of the courses listed for the book. */
    var totalWordCount: Int = 0

    /** The sub-books (or courses) of the book shown. */
    val subBookList = MutableLiveData<ArrayList<StudyBookEntity>>()

}
