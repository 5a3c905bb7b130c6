package welderex.hub

/** What ObservableScrollView accepts as its scroll-status listener. */
interface OnScrollStatusListener
