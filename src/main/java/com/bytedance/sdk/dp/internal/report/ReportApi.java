/*
 * Sends a user content report to the server as a signed, form-encoded POST and passes the outcome
 * to a RequestCallback. buildParams combines the caller's report fields with device values, the
 * access token, a nonce, a timestamp in seconds and a signature over those two and the secure key.
 * The request is queued. A network failure goes straight to onError, while a received body is
 * parsed by parseResult into a ReportResult and routed to onSuccess or onError.
 */
package com.bytedance.sdk.dp.internal.report;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.internal.api.ApiUrls;
import com.bytedance.sdk.dp.internal.client.HttpClient;
import com.bytedance.sdk.dp.internal.http.HttpRequest;
import com.bytedance.sdk.dp.internal.http.HttpResponse;
import com.bytedance.sdk.dp.internal.listener.ResponseListener;
import com.bytedance.sdk.dp.internal.model.ReportResult;
import com.bytedance.sdk.dp.internal.net.NetError;
import com.bytedance.sdk.dp.internal.net.RequestCallback;
import com.bytedance.sdk.dp.internal.partner.PartnerResolver;
import com.bytedance.sdk.dp.internal.user.UserManager;
import com.bytedance.sdk.dp.utils.DeviceUtils;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportApi {
    /**
     * Copies the reply's ret, msg and req_id fields into the code, message and request id of a new
     * ReportResult.
     */
    private static ReportResult parseResult(JSONObject data) {
        ReportResult result = new ReportResult();
        result.setCode(JSON.getInt(data, "ret"));
        result.setMessage(JSON.getString(data, "msg"));
        result.setRequestId(JSON.getString(data, "req_id"));
        return result;
    }

    /**
     * The reason argument is sent twice: raw as category, and through PartnerResolver as partner.
     * reportReason fills the reason form field. A null callback is allowed, and every outcome is
     * then dropped.
     */
    public static void submitReport(String reason, int reportType, long groupId, String reportReason,
                                    String reportImage, String reportName, String reportCall,
                                    String reportMail, final RequestCallback<ReportResult> callback) {
        HttpClient.post()
                .url(ApiUrls.getReportUrl())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.getSalt())
                .params(buildParams(reason, reportType, groupId,
                        reportReason, reportImage, reportName, reportCall, reportMail))
                .enqueue(new ResponseListener<String>() {
                    @Override
                    public void onFailure(HttpRequest request, int code, String msg, Throwable error) {
                        // On a transport failure the listener's code and message are passed on
                        // with no parsed result.
                        if (callback != null) {
                            callback.onError(code, msg, null);
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest request,
                                          HttpResponse<String> response) {
                        // The callbacks also run inside this try, so an exception thrown from
                        // callback.onSuccess or callback.onError is caught and reported again as
                        // error -2.
                        try {
                            ReportResult apiResponse = parseResult(JSON.build(response.body));
                            if (apiResponse.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(apiResponse);
                                }
                            } else {
                                int code = apiResponse.getCode();
                                String msg = apiResponse.getMessage();
                                // An empty server message is replaced with the NetError text for
                                // the same code.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = NetError.getMessage(code);
                                }
                                if (callback != null) {
                                    // The parsed result goes along with the error, so the caller
                                    // can still read the request id.
                                    callback.onError(code, msg, apiResponse);
                                }
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                // Any failure to build or parse the body ends here, with the fixed
                                // code -2 and no result.
                                callback.onError(-2,
                                        NetError.getMessage(-2), null);
                            }
                        }
                    }
                });
    }

    private static Map<String, String> buildParams(String reason, int reportType, long groupId,
                                                   String reportReason, String reportImage,
                                                   String reportName, String reportCall, String reportMail) {
        // Only the nonce, the timestamp and the secure key go into the signature; the other form
        // values are not part of it.
        Map<String, String> params = new HashMap<>();
        String nonce = SignUtils.createNonce();
        // timestamp in seconds, signed together with the nonce and the secure key
        String timestamp = String.valueOf(TimeUtils.getInstance().currentTimeMillis() / 1000L);
        String signature = SignUtils.sign(nonce,
                DevInfo.sSecureKey, timestamp);
        String accessToken = UserManager.getInstance().getAccessToken();
        // Fixed values are sent as they stand, and fields this form does not fill are sent as
        // empty strings rather than left out.
        params.put("source", "2208");
        params.put("report_type", String.valueOf(reportType));
        params.put("group_id", String.valueOf(groupId));
        params.put("content_type", "608");
        params.put("report_form", "");
        params.put("reason", reportReason);
        params.put("evidence_urls", reportImage);
        params.put("name", reportName);
        params.put("phone", reportCall);
        params.put("mail", reportMail);
        params.put("app_name", "");
        params.put("ouid", "");
        params.put("partner", PartnerResolver.resolve(reason));
        params.put("user_id", "");
        params.put("access_token", accessToken);
        params.put("platform_id", "1");
        params.put("os_version", DeviceUtils.getOsVersion());
        params.put("channel", "");
        params.put("install_id", DeviceUtils.getInstallId());
        // The nonce and timestamp are computed once above and reused here, so the sent values
        // match the ones the signature was made from.
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("nonce", nonce);
        params.put("category", reason);
        return params;
    }
}
