package welderex.hub

/** The appendix study state shared by the pages of its activity (see [FuluCacheViewModel]). */
typealias PageInfoViewModel = FuluCacheViewModel
