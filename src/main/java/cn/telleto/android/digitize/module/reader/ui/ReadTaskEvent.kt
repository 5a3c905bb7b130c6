package cn.telleto.android.digitize.module.reader.ui

/** Events a reading task page receives from its task view model's event flow. */
sealed class ReadTaskEvent {
    /** The answer was committed; the training screen checks the result. */
    object OnCommit : ReadTaskEvent()

    /** The question image [name] is to be shown full screen. */
    class ShowImage(val name: String) : ReadTaskEvent()
}

/** The separator between the blank answers of a fill-in question when they are held as one string. */
const val SPLIT_TAG = ","
