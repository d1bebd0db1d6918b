/*
 * Declares a component, scoped with CommonScope and depending on BaseAppComponent, that fills the
 * injected fields of three activity types. DaggerP30Component implements it.
 */
package com.lanvaro.p30.di;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.p30.ui.activity.P30LaunchActivity;
import com.lanvaro.p30.ui.activity.P30MainActivity;
import com.lanvaro.p30.ui.activity.P30TouchMapActivity;

import dagger.Component;

@CommonScope
@Component(
        dependencies = BaseAppComponent.class
)
public interface P30Component {

    void inject(P30LaunchActivity activity);

    void inject(P30MainActivity activity);

    void inject(P30TouchMapActivity activity);
}
