package com.lanvaro.common.mvp;

/**
 * Presenter基类.
 *
 * @param <T> 绑定View的类
 */
public interface BasePresenter<T> {
    /**
     * Presenter与View绑定时调用.
     *
     * @param t 子类指明和Presenter绑定的View
     */
    void attach(T t);

    /**
     * 去掉View的绑定
     */
    void detach();
}
