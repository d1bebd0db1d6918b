/*
 * Starts a Qiniu upload of a local file when a Flowable built from it is subscribed, and passes
 * the outcome on through RxUpCompletionHandler. Each subscription starts its own upload with the
 * same path and token.
 */
package com.lanvaro.common.util;

import com.qiniu.android.storage.UploadManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import timber.log.Timber;

public class RxUploadFunction implements FlowableOnSubscribe<String> {
    private final String path;
    private final String token;
    private final UploadManager manager;

    public RxUploadFunction(String path, String token, UploadManager manager) {
        this.path = path;
        this.token = token;
        this.manager = manager;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
        Timber.d("UPLOAD START");
        // put returns at once and the result arrives later through the handler; the key and
        // options are passed as null.
        manager.put(path, null, token, new RxUpCompletionHandler(emitter), null);
    }
}
