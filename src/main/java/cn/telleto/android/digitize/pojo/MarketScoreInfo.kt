// The app's rating-prompt thresholds (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** After how many uses of each feature the rating prompt may show. */
class MarketScoreInfo {
    var nd_play_sound: Int = 0
    var nd_play_bihua: Int = 0
    var voice_evaluation: Int = 0
    var game_clearance: Int = 0
    var after_buy: Int = 0
}
