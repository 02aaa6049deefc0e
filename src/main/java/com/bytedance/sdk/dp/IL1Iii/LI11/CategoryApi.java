/*
 * Sends a signed form POST for one category and group, parses the JSON reply and reports to an
 * optional callback. requestCategory builds the request with parameters from buildParams and
 * enqueues it. The listener turns the body into a CategoryResult through parseResult. Each reply
 * ends in exactly one callback call: onSuccess, onError with the server's code, or onError with -2
 * when parsing fails. A null callback is allowed, and results are then dropped.
 */
package com.bytedance.sdk.dp.IL1Iii.LI11;

import android.text.TextUtils;

import com.bytedance.sdk.dp.feed.config.UrlConstants;
import com.bytedance.sdk.dp.internal.request.FormRequest;
import com.bytedance.sdk.dp.internal.listener.ResponseListener;
import com.bytedance.sdk.dp.internal.http.HttpRequest;
import com.bytedance.sdk.dp.internal.http.HttpResponse;
import com.bytedance.sdk.dp.internal.base.ApiErrors;
import com.bytedance.sdk.dp.internal.base.RequestCallback;
import com.bytedance.sdk.dp.internal.net.RequestFactory;
import com.bytedance.sdk.dp.internal.partner.PartnerHelper;
import com.bytedance.sdk.dp.internal.user.UserManager;
import com.bytedance.sdk.dp.internal.method.HttpMethods;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.setting.model.CategoryResult;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CategoryApi {
    /**
     * Keeps the raw JSON and its "data" object together, so success, code and message can be read
     * from the result.
     */
    private static CategoryResult parseResult(JSONObject json) {
        CategoryResult result = new CategoryResult();
        result.setJsonObject(json);
        result.setData(JSON.getJsonObject(json, "data"));
        return result;
    }

    public static void requestCategory(String categoryName, long groupId, RequestCallback<CategoryResult> callback) {
        FormRequest request = (FormRequest) RequestFactory.create()
                .setMethod(HttpMethods.post())
                .setUrl(UrlConstants.getCategoryUrl())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.generateSalt())
                .setParams(buildParams(categoryName, groupId));

        request.enqueue(new ResponseListener<String>() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                try {
                    JSONObject json = JSON.build(response.body);
                    CategoryResult result = parseResult(json);
                    if (result.isSuccess()) {
                        if (callback != null) callback.onSuccess(result);
                        return;
                    }

                    int code = result.getCode();
                    String message = result.getMessage();
                    // When the server sends no message, one is looked up from the error code
                    // instead.
                    if (TextUtils.isEmpty(message)) message = ApiErrors.getErrorMessage(code);
                    if (callback != null) callback.onError(code, message, result);

                } catch (Throwable e) {
                    // Any exception in this block, including one thrown by callback.onSuccess
                    // itself, ends here as code -2 with a null result. So a throwing onSuccess is
                    // followed by an onError call.
                    if (callback != null) callback.onError(-2, ApiErrors.getErrorMessage(-2), null);
                }
            }

            @Override
            public void onFailure(HttpRequest request, int code, String message, Throwable e) {
                // Transport failures pass the HTTP layer's code and message through unchanged,
                // with no parsed result.
                if (callback != null) callback.onError(code, message, null);
            }
        });
    }

    private static Map<String, String> buildParams(String categoryName, long groupId) {
        // The nonce and the seconds timestamp are signed with the secure key and sent beside the
        // signature, so all three must come from this one call; for example, 12345678 ms becomes
        // "12345".
        String nonce = SignUtils.generateNonce();
        // Timestamp in seconds
        String timestamp = String.valueOf(TimeUtils.getInstance().getCurrentTimeMillis() / 1000L);
        String signature = SignUtils.sign(nonce, DevInfo.sSecureKey, timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "3.7.0.0");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        // The partner value is chosen from the category name, and the same name is also sent as
        // "category".
        params.put("partner", PartnerHelper.getPartner(categoryName));
        params.put("access_token", UserManager.getInstance().getAccessToken());
        params.put("gid", String.valueOf(groupId));
        params.put("category", categoryName);
        return params;
    }
}
