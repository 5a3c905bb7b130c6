package cn.telleto.android.digitize.module.memorize.ui

import androidx.databinding.ObservableInt
import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * State of the book version dialog, shared by the dialog and its host activity: the index of the
 * highlighted version row, -1 for none.
 */
class BookVersionSelectViewModel : BaseViewModel() {
    val selectedIndex = ObservableInt(-1)
}
