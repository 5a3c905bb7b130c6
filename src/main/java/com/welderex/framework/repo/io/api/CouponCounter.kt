package com.welderex.framework.repo.io.api

import welderex.hub.DbPreferenceDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A count kept per coupon under [key] in the framework key-value table, read and written as a
 * delegated Int property (for example, how many times a coupon was inflated).
 */
class CouponCounter(val key: String, val defaultValue: Int) :
    ReadWriteProperty<Any?, Int> by DbPreferenceDelegate(0, key, defaultValue)
