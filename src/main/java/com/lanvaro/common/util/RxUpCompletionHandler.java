/*
 * Passes a Qiniu upload result to a Flowable emitter. A successful response emits the "key" field
 * of the response JSON and completes; any other outcome signals an error. RxUploadFunction creates
 * one per subscription.
 */
package com.lanvaro.common.util;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.FlowableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RxUpCompletionHandler implements UpCompletionHandler {

    private final FlowableEmitter<String> emitter;

    public RxUpCompletionHandler(FlowableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void complete(String key, ResponseInfo response_info, JSONObject response) {
        Timber.d("UPLOAD COMPLETE");
        if (response_info.isOK()) {
            try {
                // If the response JSON has no "key", a JSONException is thrown and sent to
                // onError.
                String hash = response.getString("key");
                emitter.onNext(hash);
                emitter.onComplete();
            } catch (JSONException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        } else {
            // The error text from the response info is wrapped in a plain Throwable.
            emitter.onError(new Throwable(response_info.error));
        }
    }
}
