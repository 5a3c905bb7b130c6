// The app's refresh of the account's grants after a renewal: the task HubRequestManager runs on a worker thread.
package welderex.hub

import com.welderex.framework.api.WelderexAppRequestApi

/** Asks the server for the membership grant again, so the local order info matches the renewal. */
class AccountSyncTask private constructor() : () -> Unit {
    override fun invoke() {
        WelderexAppRequestApi.auth()
    }

    companion object {
        val instance: AccountSyncTask by lazy { AccountSyncTask() }
    }
}
