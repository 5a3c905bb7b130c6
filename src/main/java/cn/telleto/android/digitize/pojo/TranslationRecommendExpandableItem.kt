/*
 * Pairs a title string with dictionary definition entries as expandable children.
 */
package cn.telleto.android.digitize.pojo

class TranslationRecommendExpandableItem(val title: String, children: List<DictWord.DictWordDefInfo>):
        BaseExpandableItem<DictWord.DictWordDefInfo>(title, children)
