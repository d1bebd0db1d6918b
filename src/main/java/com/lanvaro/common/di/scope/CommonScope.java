package com.lanvaro.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * An object with this scope is created once per component instance of a device package.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonScope {

}
