/*
 * Dismiss listener bound to a ReadTrainTaskThreeFragment. On dismiss it only checks through
 * Intrinsics that the stored fragment is non-null, throwing if it is null, and does nothing else.
 */
package welderex.hub;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener
{
    public final ReadTrainTaskThreeFragment fragment;

    public FragmentDismissListener(final ReadTrainTaskThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final ReadTrainTaskThreeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
    }
}
