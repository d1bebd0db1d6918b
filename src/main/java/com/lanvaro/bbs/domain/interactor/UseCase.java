/*
 * Subclasses supply buildUseCaseObservable, and callers may run it through execute many times.
 */
package com.lanvaro.bbs.domain.interactor;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Base of every use case: builds the stream for the params and keeps each subscription, so that
 * dispose() ends all that are still running.
 */
public abstract class UseCase<T, Params> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract Flowable<T> buildUseCaseObservable(Params params);

    public void execute(Params params, DisposableSubscriber<T> subscriber) {
        // subscribeWith returns the subscriber itself, and the set keeps it so it can be
        // cancelled.
        disposables.add(buildUseCaseObservable(params).subscribeWith(subscriber));
    }

    public void execute(DisposableSubscriber<T> subscriber) {
        // Passes null params, so a subclass run this way must accept null.
        execute(null, subscriber);
    }

    public void dispose() {
        // clear disposes every held subscription but keeps the set usable, so execute still works
        // afterwards.
        disposables.clear();
    }
}
