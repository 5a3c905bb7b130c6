/*
 * Loads a study book into an AutoplayViewModel. It posts the book's title, starts MP3 preloading
 * on IO without waiting, builds the word list and playlist, then posts the toggle and setting
 * events. A missing book returns before anything is posted.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * work:
 *  1. 词书主信息写入 sortLabel
 *  2. 通过 loadPronouncedWords 填入 allWords
 */
class StudyBookLoader(
    private val viewModel: AutoplayViewModel,
    private val bookId: String
) {
    suspend fun load() {
        val studyBook = DBStudyBookApi.getStudyBook(null, bookId) ?: return
        val title = studyBook.title
        viewModel.sortLabel.postValue(title ?: "")

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.preLoadMp3()
        }

        viewModel.allWords = viewModel.loadPronouncedWords(bookId, studyBook)
        viewModel.playlist.addAll(viewModel.allWords)

        // Mode 99 shuffles the playlist in place once all words are in it.
        if (viewModel.settingInfo?.mode == 99) {
            Collections.shuffle(viewModel.playlist)
        }

        viewModel.toggleEvent.postValue(Event(true))
        viewModel.settingChangedEvent.postValue(Event(false))
    }
}
