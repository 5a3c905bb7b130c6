package welderex.hub

/**
 * DailySentenceFragment's start-study button under the name it uses: the shared fragment listener,
 * whose type 1 passes action 5 with the daily word's uwid.
 */
typealias StartStudyClickAction = FragmentClickDispatcher
