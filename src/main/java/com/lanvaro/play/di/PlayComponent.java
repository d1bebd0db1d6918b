/*
 * Declares the injection targets of the play module's scoped component, which depends on
 * BaseAppComponent for preferences, extras and the repository.
 */
package com.lanvaro.play.di;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.play.ui.activity.LaunchActivity;
import com.lanvaro.play.ui.model.DeviceViewModel;
import com.lanvaro.play.ui.model.FaqViewModel;

import dagger.Component;

@PlayScope
@Component(dependencies = {BaseAppComponent.class})
public interface PlayComponent {
    void inject(LaunchActivity mainActivity);
    void inject(DeviceViewModel mViewModel);
    void inject(FaqViewModel mViewModel);
}
