package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel

/** The view model bound to the version-upgrade dialog's layout (VersionUpgradeDialog); the layout reads nothing from it yet. */
class VersionUpgradeViewModel : BaseViewModel()
