// The app's missing top-level functions (AppBaseApplication.Companion.getAppPackageName): The running app's package name, reached as AppBaseApplication.getAppPackageName().
package welderex.hub

import com.welderex.framework.base.AppBaseApplication

fun AppBaseApplication.Companion.getAppPackageName(): String = application.packageName
