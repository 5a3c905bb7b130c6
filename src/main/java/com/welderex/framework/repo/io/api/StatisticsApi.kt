package com.welderex.framework.repo.io.api

import welderex.hub.EventTracker

/** Statistics entry used by the dictionary screens: each record becomes the label "<prefix><name>" of the label tracker. */
class StatisticsApi private constructor() {

    /** Records the label "<prefix><name>". */
    fun record(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    companion object {
        @JvmStatic
        val instance: StatisticsApi by lazy { StatisticsApi() }
    }
}
