/*
 * Scope annotation that keeps PlayLaunchPresenter at one instance per PlayComponent.
 */
package com.lanvaro.play.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PlayScope {

}
