package welderex.hub

/** The autoplay word page's model: the autoplay screen's shared [AutoplayViewModel] (currentWord, playing, playSound). */
typealias AutoplayWordViewModel = AutoplayViewModel
