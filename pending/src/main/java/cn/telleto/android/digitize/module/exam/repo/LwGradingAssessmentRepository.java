package cn.telleto.android.digitize.module.exam.repo;

import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.repo.network.api.WelderexServerApi;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ApiResult;
import welderex.hub.GradingAssessmentRecord;
import welderex.hub.UnaryFunction;

import kotlin.text.d;

import org.json.JSONObject;

public final class LwGradingAssessmentRepository {
    /**
     * Never throws. Every failure becomes an ApiResult carrying a message.
     */
    public static ApiResult parseResponse(UnaryFunction parser, String str) {
        try {
            if (str != null && !d.s(str)) {
                return (ApiResult) parser.invoke(new JSONObject(str));
            }
            // A null response, or one rejected by d.s, gives the fixed network-error text.
            return new ApiResult("网络异常");
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("LwGradingAssessmentRepository", e);
            String message = e.getMessage();
            if (message == null) {
                // Exceptions without a message fall back to the same network-error text.
                message = "网络异常";
            }
            return new ApiResult(message);
        }
    }

    public static String requestServerData(UnaryFunction builder) {
        // The builder is wrapped before the request string is built, so callers add only their own
        // parameters.
        return WelderexServerApi.INSTANCE.requestServerData("datacenter.", "gradingassessment.php?", new LwGradingAssessmentRepository$requestServerData$1(builder));
    }

    public static final GradingAssessmentRecord parseExamInfo(JSONObject jsonObject) {
        String examIdRaw = jsonObject.optString("examId");
        String examId = d.s(examIdRaw) ? null : examIdRaw;
        // Defaults to 8027 when "atype" is absent or not numeric.
        int optInt = jsonObject.optInt("atype", 8027);
        long optLong = jsonObject.optLong("uid", -1L);
        Long valueOf = Long.valueOf(optLong);
        Long uid = valueOf;
        // A missing uid reads as -1. It and any value not above zero become null.
        if (optLong <= 0) {
            uid = null;
        }
        String levelRaw = jsonObject.optString("level");
        String level = d.s(levelRaw) ? null : levelRaw;
        String createdRaw = jsonObject.optString("created");
        String created = d.s(createdRaw) ? null : createdRaw;
        String json = jsonObject.optString("json");
        if (d.s(json)) {
            json = null;
        }
        // A missing "remaining_days" counts as 0.
        return new GradingAssessmentRecord(examId, Integer.valueOf(optInt), uid, level, created, json, jsonObject.optInt("remaining_days", 0));
    }

    public static ApiResult requestReportUrl(final String str) {
        return parseResponse(LwGradingAssessmentRepository$getReportUrl$2.INSTANCE, requestServerData(new LwGradingAssessmentRepository$getReportUrl$requestString$1(str)));
    }

    public static ApiResult requestReportList() {
        // The same (1, 50) pair goes to the request and to the parser. Change both together.
        return parseResponse(new LwGradingAssessmentRepository$getReportList$2(1, 50), requestServerData(new LwGradingAssessmentRepository$getReportList$requestString$1(1, 50)));
    }

    public static ApiResult requestLatestReport() {
        return parseResponse(LwGradingAssessmentRepository$getLatestReport$2.INSTANCE, requestServerData(LwGradingAssessmentRepository$getLatestReport$requestString$1.INSTANCE));
    }

    public static ApiResult requestEnterUrl(final Integer num) {
        return parseResponse(LwGradingAssessmentRepository$generateEnterUrl$2.INSTANCE, requestServerData(new LwGradingAssessmentRepository$generateEnterUrl$requestString$1(num)));
    }

    public static final long getCurrentUserUid() {
        Long uid;
        // Falls back to 0 when d.a0 gives null for the login uid.
        uid = d.a0(WelderexAppAccountApi.Companion.getCurrentLoginUserUid());
        if (uid != null) {
            return uid.longValue();
        }
        return 0L;
    }
}
