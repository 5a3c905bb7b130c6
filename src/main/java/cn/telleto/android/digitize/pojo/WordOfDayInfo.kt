// The app's WordOfDayInfo (missing from the tree): a word row under a WordOfDayHeaderInfo; nothing reads its fields.
package cn.telleto.android.digitize.pojo

class WordOfDayInfo
