/*
 * Stores string preferences encrypted: values are encrypted with TripleDesCipher, Base64-encoded
 * and written to the default SharedPreferences, and reading reverses those steps. Both directions
 * use the same package-derived key and also pass the preference name to the cipher.
 */
package welderex.hub;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public abstract class EncryptedPreferences {
    public static String cachedKey;

    /**
     * 根据 Context 推导并缓存用于本地偏好加密的 key（persistent）。
     *
     * <p>实现细节：
     * <ul>
     *   <li>使用应用包名（通过 application context 获取）作为 key 的基础材料，在其后追加固定字符并截取前 24 个字符。</li>
     *   <li>通过缓存 {@link #cachedKey} 避免重复计算与多次异常处理，降低每次访问的开销。</li>
     * </ul>
     *
     * <p>注意：package name 在应用安装后通常是稳定的；若无法获取包名，会回退到空字符串并以固定字符填充。
     */
    public static String getPackageKey(Context context) {
        String packageName;
        // Once a non-empty key is cached, later calls return it whatever context they pass.
        // Example: org.sample.notes.reader.app is longer than 24 characters, so the key is its
        // first 24, org.sample.notes.reader.
        if (TextUtils.isEmpty(cachedKey)) {
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable th) {
                ErrorReporter.report(th);
                packageName = "";
            }
            cachedKey = (packageName + "0000000000000000000000000000").substring(0, 24);
        }
        return cachedKey;
    }

    /**
     * 从默认 SharedPreferences 中读取并解密存储的字符串值。
     *
     * <p>流程说明：
     * <ol>
     *   <li>从 {@link PreferenceManager#getDefaultSharedPreferences} 读取原始（base64 且加密）字符串 prefString。</li>
     *   <li>若存在且非空，则使用 {@link #getPackageKey(Context)} 派生的 key 调用 {@link TripleDesCipher#decrypt} 进行解密。
     *       解密异常会被捕获并静默处理（防止单一错误导致读取失败）。</li>
     *   <li>最终返回解密后的字符串或 {@code null}（若读取或解密失败）。</li>
     * </ol>
     *
     * <p>设计考量：读取失败不会抛出异常给调用方，以保证本地偏好的使用是安全且无副作用的。</p>
     */
    public static synchronized String readEncrypted(Context context, PayRequestInfo payRequestInfo, String name, String str) {
        String prefString;
        String str2 = null;
        try {
            // The argument str is the getString default, so when the name is absent that default
            // is itself Base64-decoded and decrypted.
            prefString = PreferenceManager.getDefaultSharedPreferences(context).getString(name, str);
            if (!TextUtils.isEmpty(prefString)) {
                String packageKey = getPackageKey(context);
                try {
                    byte[] bytes = TripleDesCipher.decrypt(packageKey, name, Base64Codec.decode(prefString));
                    str2 = new String(bytes);
                } catch (Exception unused) {
                }
            }
            // Reports when a stored value existed but decryption failed or gave an empty string;
            // the event carries the name and the raw stored text.
            if (!TextUtils.isEmpty(prefString) && TextUtils.isEmpty(str2)) {
                EventReporter.report(payRequestInfo, "cp", "TriDesEncryptError", name + "," + prefString);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return str2;
    }

    /**
     * 对给定的字符串值进行加密并写入默认 SharedPreferences。
     *
     * <p>加密键的生成：与读取使用相同的 package-based key（见 {@link #getPackageKey(Context)}），
     * 以确保读写之间的解密一致性。</p>
     *
     * <p>错误处理：加密失败将通过 {@link EventReporter} 上报事件（只带键名），但不会抛出给调用者，
     * 以避免影响应用主流程。捕获到的顶层异常也会通过 {@link ErrorReporter#report} 上报以便诊断。</p>
     */
    public static synchronized void writeEncrypted(Context context, PayRequestInfo payRequestInfo, String name, String str) {
        byte[] encrypted;
        try {
            String packageKey = getPackageKey(context);
            String str2 = null;
            try {
                // getBytes here and new String in readEncrypted both use the platform default
                // charset, which keeps the round trip consistent on one device.
                encrypted = TripleDesCipher.encrypt(packageKey, name, str.getBytes());
                str2 = Base64Codec.encode(encrypted);
            } catch (Exception unused) {
            }
            if (!TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
                EventReporter.report(payRequestInfo, "cp", "TriDesDecryptError", name);
            }
            // If encryption failed, or str was null and getBytes threw, str2 is null, and
            // SharedPreferences treats putString with null as removing the entry; apply writes to
            // disk asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(name, str2).apply();
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
