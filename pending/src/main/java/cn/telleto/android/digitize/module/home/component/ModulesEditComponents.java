/*
 * Holds seven ComposableLambda singletons shared by all callers. The abstract class has no
 * instances and serves only to carry these static fields.
 */
package cn.telleto.android.digitize.module.home.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ModulesEditComponents {
    /**
     * All seven are assigned in the static block, lambda1 through lambda7, each with its own
     * distinct key and tracking false. Being static and final, each is created once when the class
     * first loads, and every reader gets that same instance.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-769927887, false, ComposableSingletons$ModulesEditComponentsKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1235484193, false, ComposableSingletons$ModulesEditComponentsKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1786294651, false, ComposableSingletons$ModulesEditComponentsKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(437785031, false, ComposableSingletons$ModulesEditComponentsKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-163551231, false, ComposableSingletons$ModulesEditComponentsKt$lambda_5$1.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-760993513, false, ComposableSingletons$ModulesEditComponentsKt$lambda_6$1.INSTANCE);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(1460082010, false, ComposableSingletons$ModulesEditComponentsKt$lambda_7$1.INSTANCE);
    }
}
