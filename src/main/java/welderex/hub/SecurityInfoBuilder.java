/*
 * Builds a comma-separated device and security string on each toString call from the four public
 * fields, which callers set beforehand. A current-time stamp, the device model, deviceTag and a
 * fixed SDK tag come first, and the three ids close the string in the order securityId, authSn,
 * traceId.
 */
package welderex.hub;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SecurityInfoBuilder {

    public String deviceTag;

    public String securityId;

    public String authSn;

    public String traceId;

    @Override
    public final String toString() {
        String traceId = this.traceId;
        String authSn = this.authSn;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // The timestamp uses the default time zone and gives 17 digits, running from the year down
        // to milliseconds.
        StringBuffer stringBuffer = new StringBuffer(simpleDateFormat.format(Calendar.getInstance().getTime()));
        stringBuffer.append("," + Build.MODEL);
        // String concatenation writes a null deviceTag as the text null.
        stringBuffer.append("," + this.deviceTag);
        stringBuffer.append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202507280853");
        String securityId = this.securityId;

        // Each id is cut to at most 20 characters
        StringBuilder sb2;
        // A 25-character id keeps its first 20 characters, while a 19-character id is appended
        // whole.
        if (TextUtils2.isEmpty(securityId) || securityId.length() < 20) {
            sb2 = new StringBuilder(",");
            sb2.append(securityId);
        } else {
            sb2 = new StringBuilder(",");
            sb2.append(securityId.substring(0, 20));
        }
        stringBuffer.append(sb2.toString());

        StringBuilder sb3;
        if (TextUtils2.isEmpty(authSn) || authSn.length() < 20) {
            sb3 = new StringBuilder(",");
            sb3.append(authSn);
        } else {
            sb3 = new StringBuilder(",");
            sb3.append(authSn.substring(0, 20));
        }
        stringBuffer.append(sb3.toString());

        StringBuilder sb4;
        if (TextUtils2.isEmpty(traceId) || traceId.length() < 20) {
            sb4 = new StringBuilder(",");
            sb4.append(traceId);
        } else {
            sb4 = new StringBuilder(",");
            sb4.append(traceId.substring(0, 20));
        }
        stringBuffer.append(sb4.toString());

        return stringBuffer.toString();
    }
}
