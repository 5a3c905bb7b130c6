package welderex.hub

/** The word-page view model under the name FuluContentPageWebFragment uses: the same class. */
typealias WebViewModel = SearchSuggestViewModel
