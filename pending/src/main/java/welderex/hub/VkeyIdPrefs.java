/*
 * Holds fixed text tables for speech dialogs and status and error messages. It also reads and
 * writes encrypted values in a private preferences file. writePref encrypts with CryptoUtils using
 * CryptoUtils.getKey and hands a one-entry map to SharedPrefsWriter. readPref fetches the stored
 * string and decrypts it with the key from the same call. Both methods run under the class lock,
 * so calls from different threads are serialized.
 */
package welderex.hub;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class VkeyIdPrefs {
    /**
     * Name of the private SharedPreferences file used by both readPref and writePref.
     */
    private static final String vkeyIdPrefFile = "vkeyid_settings";
    /**
     * Dialog label texts in Traditional Chinese. The last two entries are usage tips that differ
     * only in their final line.
     */
    public static final String[] iflytekDialogLabels = {
            "Powered by <a href=\"http://dev.voicecloud.cn/msc/help.html\">iFLYTEK</a> ",
            "http://dev.voicecloud.cn/msc/help.html",
            "知道了",
            "詳細",
            "取消",
            "說完了",
            "設置",
            "更多",
            "重新說話",
            "重試",
            "錄音回放",
            "重新獲取結果",
            "1.請保持語速適中\n2.距離麥克風10釐米左右\n3.請在相對安靜環境下使用\n4.一次可以說幾句話哦",
            "1.請保持語速適中\n2.距離麥克風10釐米左右\n3.請在相對安靜環境下使用\n",
    };
    /**
     * Status texts for the help, connecting, listening, fetching, error, synthesis and uploading
     * stages.
     */
    public static final String[] assistantStatusTexts = {
            "使用幫助",
            "正在連接服務器...",
            "請說出內容",
            "正在獲取內容...",
            "正在獲取音頻...",
            "出錯",
            "科大訊飛語音合成",
            "正在上傳數據"
    };
    /**
     * Error message texts covering network, recording, engine, evaluation, face-detection and
     * voiceprint-group failures.
     */
    public static final String[] errorMessageTexts = {
            "",
            "沒有檢查到網絡",
            "獲取結果超時",
            "網絡連接發生異常",
            "未設置有效權限",
            "無法解析的結果",
            "無法連接服務，請檢查網絡",
            "無效的參數",
            "發生未知錯誤",
            "啟動錄音失敗",
            "沒有匹配的結果",
            "您好像沒有說話哦",
            "無法支持的編碼格式",
            "無有效的文本信息",
            "無法讀寫文件",
            "播放音頻錯誤",
            "內存不足",
            "文本過長",
            "用戶校驗失敗",
            "網絡繁忙，請稍後",
            "上傳數據格式不正確",
            "未找到有效的語法文件",
            "無法找到本地資源",
            "無效的用戶名",
            "密碼錯誤",
            "未經授權的語音應用",
            "系統未安裝瀏覽器，請安裝后再查看",
            "引擎繁忙，請稍候",
            "引擎初始化失敗",
            "組件未安裝",
            "本地引擎錯誤",
            "腳本運行錯誤",
            "無效的授權",
            "您好像沒有傳圖片哦",
            "您的圖片中未檢測到內容",
            "無語音或音量太小",
            "信噪比低或有效語音過短",
            "非試卷數據",
            "試卷內容有誤",
            "錄音格式有誤",
            "其他評測數據異常",
            "試卷格式有誤",
            "存在未登錄詞",
            "未檢測到人臉 ",
            "人臉向左偏 ",
            "人臉向右偏 ",
            "人臉順時針旋轉",
            "人臉逆時針旋轉",
            "圖片尺寸錯誤",
            "圖片光照異常",
            "人臉被遮擋",
            "非法模型數據",
            "輸入數據類型非法",
            "輸入的數據不完整",
            "輸入的數據過多",
            "內核異常",
            "rgn超過最大支持次數9",
            "音頻波形發生截幅",
            "太多噪音",
            "聲音太小",
            "沒檢測到音頻",
            "音頻太短",
            "音頻內容與給定文本不壹致",
            "音頻長度達不到自由說的要求",
            "模型數據不存在",
            "模型數據正在生成",
            "模型或記錄已存在",
            "指定的組不存在",
            "空組",
            "組內沒有該用戶",
            "達到數量上限",
            "不合的用戶ID"
    };

    /**
     * Two-entry fallback text: an error-code label and an unknown-error message.
     */
    public static final String[] errorTexts = {"錯誤碼",
            "發生未知錯誤"
    };

    /**
     * Returns the decrypted value for prefKey. It returns null when context or prefKey is missing,
     * when nothing is stored, or when reading or decryption throws.
     */
    public static synchronized String readPref(Context context, String prefKey) {
        synchronized (VkeyIdPrefs.class) {
            String res = null;
            if (context != null && !TextUtils2.isEmpty(vkeyIdPrefFile) && !TextUtils2.isEmpty(prefKey)) {
                // Any Throwable from preference access or decryption is swallowed, which leaves
                // res null.
                try {
                    // A missing key reads as an empty string, which the next check turns into a
                    // null result without calling decrypt.
                    String stored = context.getSharedPreferences(vkeyIdPrefFile, Context.MODE_PRIVATE).getString(prefKey, "");
                    if (!TextUtils2.isEmpty(stored)) {
                        res = CryptoUtils.decrypt(CryptoUtils.getKey(), stored);
                    }
                } catch (Throwable ignored) {
                }

            }
            return res;
        }
    }

    /**
     * Encrypts value and stores it under prefKey. Nothing is written when context or prefKey is
     * missing, and any failure during encryption or writing is dropped silently.
     */
    public static synchronized void writePref(Context context, String prefKey, String value) {
        synchronized (VkeyIdPrefs.class) {
            if (!TextUtils2.isEmpty(vkeyIdPrefFile) && !TextUtils2.isEmpty(prefKey) && context != null) {
                try {
                    String encryptedValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                    // The one-entry map carries the key and ciphertext to SharedPrefsWriter.write
                    // together with the file name.
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(prefKey, encryptedValue);
                    SharedPrefsWriter.write(context, vkeyIdPrefFile, hashMap);
                } catch (Throwable ignored) {
                }

            }
        }
    }
}
