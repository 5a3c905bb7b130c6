/*
 * Forwards a dialog button press, together with the owning fragment, to the delete handler that
 * matches kind.
 */
package cn.telleto.android.digitize.module.home.fragment;

import android.content.DialogInterface;

import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseVMComposeFragment fragment;

    public FragmentDialogClickListener(BaseVMComposeFragment baseVMComposeFragment, int i) {
        this.kind = i;
        this.fragment = baseVMComposeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind 0 requires fragment to be a HomeCoursesFragment, and any other kind requires a
        // HomeTabReadingFragment. A mismatch is not caught at construction; it only surfaces here,
        // as a ClassCastException on click.
        switch (this.kind) {
            case 0:
                HomeCoursesFragment$setComposeContent$2.onDeleteConfirmClick((HomeCoursesFragment) this.fragment, dialogInterface, i);
                return;
            default:
                HomeTabReadingFragment$setComposeContent$2$1.confirmDelete((HomeTabReadingFragment) this.fragment, dialogInterface, i);
                return;
        }
    }
}
