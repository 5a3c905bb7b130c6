package cn.telleto.android.digitize.module.memorize.ui

/**
 * State of the book version dialog, shared by the dialog and its host activity: the host's study
 * book model, whose version list (studyBooksLiveData) the dialog lists and whose selectedIndex is
 * the highlighted version row, -1 for none.
 */
typealias BookVersionSelectViewModel = welderex.hub.StudyBookViewModel2
