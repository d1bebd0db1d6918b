/*
 * Supplies one generic transformer that moves a Flowable's work onto a background thread and
 * delivers its results on the Android main thread.
 */
package com.lanvaro.bbs.data.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 切换线程
 */
public class RxSchedulersHelper {

    public static <T> FlowableTransformer<T, T> io_main() {
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
