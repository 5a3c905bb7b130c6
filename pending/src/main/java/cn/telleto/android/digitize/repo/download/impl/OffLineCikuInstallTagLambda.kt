/*
 * Supplies OffLineCikuInstall's simple class name as a string each time it is invoked.
 */
package cn.telleto.android.digitize.repo.download.impl

import welderex.hub.OffLineCikuInstall

private object OffLineCikuInstallTagLambda: () -> String {

    override fun invoke(): String {
        return OffLineCikuInstall::class.java.simpleName
    }

}
