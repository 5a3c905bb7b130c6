package cn.telleto.android.digitize.module.memorize.components

//  休闲模式           10
//    * 普通模式	          15
//    * 好学模式	          20
//    * 学霸模式 	         30
//    * 自定义模式
enum class StudyTime(val title: String) {
    
    
    /**
     * Each mode has a title and its own daily word count: 10, 15, 20 or 30, with Custom starting
     * at 20.
     */
    Leisure("休闲模式") {
        override var dailyWords: Int = 10
    },
    
    Standard("普通模式") {
        override var dailyWords: Int = 15
    },
    
    GoodLearner("好学模式") {
        override var dailyWords: Int = 20
    },
    
    StudyMaster("学霸模式") {
        override var dailyWords: Int = 30
    },
    
    Custom("自定义模式") {
        override var dailyWords: Int = 20
    };
    
    /**
     * Because this is a var on a singleton constant, a change made here is seen by every user of
     * that mode.
     */
    abstract var dailyWords: Int
    
    companion object
}
