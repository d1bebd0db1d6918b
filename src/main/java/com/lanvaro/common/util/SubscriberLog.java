/*
 * Base for RxJava Flowable subscribers that logs each signal through Timber; subclasses override
 * the methods to add handling.
 */
package com.lanvaro.common.util;

import io.reactivex.subscribers.DisposableSubscriber;

import timber.log.Timber;

public abstract class SubscriberLog<T> extends DisposableSubscriber<T> {

    @Override
    protected void onStart() {
        // DisposableSubscriber.onStart requests an unbounded amount from upstream, so an override
        // that skips this super call receives no items.
        super.onStart();
        Timber.d("onStart()");
    }

    @Override
    public void onError(Throwable t) {
        // Errors are logged with their stack trace and not rethrown.
        Timber.e(t, "onError()");
    }

    @Override
    public void onNext(T t) {
        Timber.d("onNext()");
    }

    @Override
    public void onComplete() {
        Timber.d("onComplete()");
    }
}
