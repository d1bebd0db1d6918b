/*
 * Declares which P50 activities, the stick fragment and three view models can receive field
 * injection, with every service coming from BaseAppComponent as a component dependency.
 */
package com.lanvaro.p50.di;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.p50.ui.activity.P50MainActivity;
import com.lanvaro.p50.ui.activity.P50SearchActivity;
import com.lanvaro.p50.ui.activity.P50SettingActivity;
import com.lanvaro.p50.ui.activity.P50UpgradeActivity;
import com.lanvaro.p50.ui.activity.P50sSettingActivity;
import com.lanvaro.p50.ui.fragment.StickFragment;
import com.lanvaro.p50.ui.model.MainViewModel;
import com.lanvaro.p50.ui.model.PostViewModel;
import com.lanvaro.p50.ui.model.ProfileViewModel;

import dagger.Component;

/**
 * CommonScope marks the component's lifetime scope; the parent must be supplied through the
 * builder before any inject call.
 */
@CommonScope
@Component(
        dependencies = BaseAppComponent.class
)
public interface P50Component {

    void inject(P50MainActivity activity);
    void inject(P50SearchActivity activity);
    void inject(P50SettingActivity activity);
    void inject(P50sSettingActivity activity);
    void inject(P50UpgradeActivity activity);
    void inject(StickFragment fragment);
    void inject(PostViewModel post);
    void inject(MainViewModel main);
    void inject(ProfileViewModel profile);

}
