/*
 * Sends requests to the gradingassessment endpoint and turns the JSON replies into ApiResult
 * values. Each request method fills its parameters through a request builder, sends them through
 * requestServerData and gets the reply back as a string. It then hands that string, with a
 * matching response mapper, to parseResponse, which does all the error handling. Empty replies and
 * failures therefore come back as result code 3 rather than as exceptions.
 */
package cn.telleto.android.digitize.module.exam.repo;

import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ApiResult;
import welderex.hub.GradingAssessmentRecord;
import welderex.hub.GradingLatestResult;
import welderex.hub.HubRequestManager;
import welderex.hub.ReportListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class LwGradingAssessmentRepository {
    /**
     * Any exception, whether from malformed JSON or from the parser itself, is logged and turned
     * into code 3 carrying the exception message, with the network-error text used when the
     * message is null.
     */
    public static <T> ApiResult<T> parseResponse(Function1<JSONObject, ApiResult<T>> parser, String str) {
        try {
            if (str != null && !StringsKt.isBlank(str)) {
                return parser.invoke(new JSONObject(str));
            }
            // A null or blank response gives the fixed network-error text.
            return new ApiResult<>(3, "网络异常", null);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("LwGradingAssessmentRepository", e);
            String message = e.getMessage();
            if (message == null) {
                message = "网络异常";
            }
            return new ApiResult<>(3, message, null);
        }
    }

    public static String requestServerData(Function1<JSONObject, Unit> builder) {
        return HubRequestManager.Companion.request3("datacenter.", "gradingassessment.php?", new ServerDataRequestBuilder(builder));
    }

    /**
     * optString returns an empty string for a missing key, so each blank text field, missing or
     * present, is stored as null.
     */
    public static final GradingAssessmentRecord parseExamInfo(JSONObject jsonObject) {
        String examIdRaw = jsonObject.optString("examId");
        String examId = StringsKt.isBlank(examIdRaw) ? null : examIdRaw;
        int optInt = jsonObject.optInt("atype", 8027);
        long optLong = jsonObject.optLong("uid", -1L);
        Long valueOf = Long.valueOf(optLong);
        Long uid = valueOf;
        // A missing uid takes the default -1, and that value and 0 are both stored as null, so
        // only positive uids survive.
        if (optLong <= 0) {
            uid = null;
        }
        String levelRaw = jsonObject.optString("level");
        String level = StringsKt.isBlank(levelRaw) ? null : levelRaw;
        String createdRaw = jsonObject.optString("created");
        String created = StringsKt.isBlank(createdRaw) ? null : createdRaw;
        String json = jsonObject.optString("json");
        if (StringsKt.isBlank(json)) {
            json = null;
        }
        // A missing remaining_days is read as 0.
        return new GradingAssessmentRecord(examId, Integer.valueOf(optInt), uid, level, created, json, jsonObject.optInt("remaining_days", 0));
    }

    public static ApiResult<String> requestReportUrl(final String str) {
        return parseResponse(ReportUrlResponseMapper.INSTANCE, requestServerData(new ReportUrlRequestBuilder(str)));
    }

    public static ApiResult<ReportListData> requestReportList() {
        // The builder and the mapper get the same two values, 1 and 50, so the parsed list matches
        // what was requested.
        return parseResponse(new ReportListResponseMapper(1, 50), requestServerData(new ReportListRequestBuilder(1, 50)));
    }

    public static ApiResult<GradingLatestResult> requestLatestReport() {
        return parseResponse(LatestReportResponseMapper.INSTANCE, requestServerData(LatestReportRequestBuilder.INSTANCE));
    }

    public static ApiResult<String> requestEnterUrl(final Integer num) {
        return parseResponse(GenerateEnterUrlResponseMapper.INSTANCE, requestServerData(new GenerateEnterUrlRequestBuilder(num)));
    }

    public static final long getCurrentUserUid() {
        Long uid;
        // Falls back to 0 when the login uid is not a number.
        uid = StringsKt.toLongOrNull(WelderexAppAccountApi.Companion.getCurrentLoginUserUid());
        if (uid != null) {
            return uid.longValue();
        }
        return 0L;
    }
}
