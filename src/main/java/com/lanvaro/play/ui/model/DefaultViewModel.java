/*
 * Exposes one observable Boolean that a screen posts to and watches for buy clicks.
 */
package com.lanvaro.play.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DefaultViewModel extends ViewModel {

    /**
     * 点击购买事件
     */
    public final MutableLiveData<Boolean> clickBuy = new MutableLiveData<>();
}
