/*
 * Base fragment that only seals onActivityCreated, so subclasses cannot override it and it just
 * forwards to the superclass.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import com.welderex.framework.base.AppBaseFragment

abstract class BaseProjectFragment: AppBaseFragment() {

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
