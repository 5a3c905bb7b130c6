/*
 * Request manager that returns its typed loads as i22. i builds a new i22 from this manager and
 * its fields b and c, and the other builders cast what qz3 returns to i22. s converts plain uz3
 * options into h22 before storing them.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public final class GlideRequests extends qz3 {

    @Override
    @CheckResult
    @NonNull
    public final lz3 i(@NonNull Class resourceClass) {
        return new i22(this.b, this, resourceClass, this.c);
    }

    @Override
    @CheckResult
    @NonNull
    public final lz3 j() {
        return (i22) super.j();
    }

    /**
     * 加载类型: DrawableRequest
     */
    @Override
    @CheckResult
    @NonNull
    public final lz3 k() {
        // Goes through this class's own i rather than qz3's, so the result is an i22 built here
        // with Drawable as its resource class.
        return (i22) i(Drawable.class);
    }

    @Override
    @CheckResult
    @NonNull
    public final lz3 l() {
        return (i22) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public final lz3 n(@Nullable Bitmap bitmap) {
        return (i22) super.n(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public final lz3 o(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (i22) super.o(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final lz3 p(@Nullable String model) {
        return (i22) super.p(model);
    }

    @Override
    public final void s(@NonNull uz3 requestOptions) {
        // Options that are already h22 pass through unchanged; any other uz3 is applied onto a
        // fresh h22 via J, so the stored options start from an h22.
        if (requestOptions instanceof h22) {
            super.s(requestOptions);
        } else {
            super.s(new h22().J(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    public final void buildRequest() {
        i22<r12> request = (i22) super.l();
    }

    @CheckResult
    @NonNull
    public final i22<Drawable> loadDrawable(@Nullable String model) {
        return (i22) super.p(model);
    }

    public GlideRequests(com.bumptech.glide.a glide, br2 manager, tz3 treeNode, Context context) {
        super(glide, manager, treeNode, context);
    }
}
