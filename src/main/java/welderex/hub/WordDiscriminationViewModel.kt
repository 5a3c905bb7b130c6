package welderex.hub

/** The daily discrimination card's view model under the name DailyDiscriminationFragment uses: the same class. */
typealias WordDiscriminationViewModel = DiscriminationViewModel
