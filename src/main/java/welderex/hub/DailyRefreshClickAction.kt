package welderex.hub

/**
 * DailySentenceFragment's refresh icon under the name it uses: members get the next daily sentence,
 * others the purchase dialog (code 137), as DailySentenceClickAction does.
 */
internal typealias DailyRefreshClickAction = DailySentenceClickAction
