package welderex.hub

/** The hub's name for the AI page's view model. */
typealias TranslateRepository = com.welderex.lib.ai.vm.AIHomeViewModel
