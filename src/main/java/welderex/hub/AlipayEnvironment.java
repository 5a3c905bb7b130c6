/*
 * Pins the Alipay SDK environment to ONLINE, so isSandboxEnv, which accepts either sandbox value,
 * returns false.
 */
package welderex.hub;

import com.alipay.sdk.app.EnvUtils;

public abstract class AlipayEnvironment {
    public static final EnvUtils.EnvEnum currentEnv = EnvUtils.EnvEnum.ONLINE;

    public static boolean isSandboxEnv() {
        return currentEnv == EnvUtils.EnvEnum.PRE_SANDBOX || currentEnv == EnvUtils.EnvEnum.SANDBOX;
    }
}
