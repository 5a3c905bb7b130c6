// The app's index category (class missing from the tree): the type the index view model's category holds; no caller reads its fields.
package cn.telleto.android.digitize.module.dict.vm

/** An index category. */
class StudyDictCategory
