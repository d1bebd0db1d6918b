/*
 * Dagger component whose graph draws its bindings from BaseAppComponent, so an instance of that
 * component must be supplied when this one is built.
 */
package com.lanvaro.p20pro.di;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.p20pro.ui.model.FirmwareModel;
import com.lanvaro.p20pro.ui.model.LoginModel;
import com.lanvaro.p20pro.ui.model.ProfileModel;

import dagger.Component;

/**
 * Injects the P20 Pro view models with the use cases built from BaseAppComponent's repositories.
 */
@Component(dependencies = BaseAppComponent.class)
public interface P20ProComponent {

    void inject(FirmwareModel model);

    void inject(LoginModel model);

    void inject(ProfileModel model);
}
