/*
 * One click listener serves two listen task fragments. The int type chooses which fragment class
 * the stored base fragment is cast to. The click then calls that fragment's requireLogin with a
 * follow-up action bound to the same fragment.
 */
package cn.telleto.android.digitize.module.listen.fragment;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseVmDbFragment;

import welderex.hub.NullChecks;

public final class ListenTaskClickListener implements android.view.View.OnClickListener {
    /**
     * Type 0 selects FragmentListenTaskFour. Every other value falls to the default branch, which
     * selects FragmentListenTaskSix.
     */
    public final int $type;
    public final BaseVmDbFragment $this_requireLogin;

    public ListenTaskClickListener(BaseVmDbFragment baseVmDbFragment, int i) {
        BaseVmDbFragment baseVmDbFragment2 = baseVmDbFragment;
        this.$type = i;
        this.$this_requireLogin = baseVmDbFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$type;
        BaseVmDbFragment baseVmDbFragment;
        switch (i) {
            case 0:
                baseVmDbFragment = this.$this_requireLogin;
                // The type and the fragment must agree. A type-0 listener built with any other
                // fragment throws ClassCastException here.
                FragmentListenTaskFour fragmentListenTaskFour = (FragmentListenTaskFour) baseVmDbFragment;
                NullChecks.checkNotNullParameter(fragmentListenTaskFour, "this$0");
                // Whether the follow-up runs at once or after sign-in depends on requireLogin.
                fragmentListenTaskFour.requireLogin(new FragmentListenTaskFour$initView$1$1$1(fragmentListenTaskFour));
                return;
            default:
                baseVmDbFragment = this.$this_requireLogin;
                FragmentListenTaskSix fragmentListenTaskSix = (FragmentListenTaskSix) baseVmDbFragment;
                NullChecks.checkNotNullParameter(fragmentListenTaskSix, "this$0");
                fragmentListenTaskSix.requireLogin(new FragmentListenTaskSix$initView$1$2$1(fragmentListenTaskSix));
                return;
        }
    }
}
