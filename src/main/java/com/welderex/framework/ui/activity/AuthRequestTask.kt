/*
 * Wraps WelderexAppRequestApi.auth() as a no-argument function for executeTask.
 */
package com.welderex.framework.ui.activity

import com.welderex.framework.api.WelderexAppRequestApi

internal object AuthRequestTask : Function0<Unit> {

    override fun invoke() {
        WelderexAppRequestApi.auth()
    }
}
