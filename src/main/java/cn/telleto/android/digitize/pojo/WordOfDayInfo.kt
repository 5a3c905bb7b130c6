// The app's WordOfDayInfo: a word row under a WordOfDayHeaderInfo; nothing reads its fields.
package cn.telleto.android.digitize.pojo

class WordOfDayInfo
