/*
 * Holds two composable lambda instances for the listen shelf intro. Each is created once, when the
 * class loads, and shared by every caller.
 */
package cn.telleto.android.digitize.module.listen.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListenShelfIntroLambdas {
    /**
     * Each instance has its own fixed integer key. The false flag creates it as untracked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-445740308, false, ComposableSingletons$ListenShelfIntroComponentsKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1036427916, false, ComposableSingletons$ListenShelfIntroComponentsKt$lambda_2$1.INSTANCE);
}
