/*
 * Lists the four activities and one view model that can be injected, all drawing their objects
 * from BaseAppComponent; under CommonScope, each scoped object is made once per built component.
 */
package com.lanvaro.p20.di;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.p20.ui.activity.P20MainActivity;
import com.lanvaro.p20.ui.activity.P20SearchActivity;
import com.lanvaro.p20.ui.activity.P20SettingActivity;
import com.lanvaro.p20.ui.activity.ProfileActivity;
import com.lanvaro.p20.ui.model.PostViewModel;

import dagger.Component;

@CommonScope
@Component(dependencies = BaseAppComponent.class)
public interface P20Component {

    void inject(P20SearchActivity activity);
    void inject(P20MainActivity activity);

    void inject(ProfileActivity activity);
    void inject(P20SettingActivity activity);

    void inject(PostViewModel viewModel);
}
