package com.lanvaro.k30.di;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.k30.ui.activity.K30LaunchActivity;
import com.lanvaro.k30.ui.activity.K30MainActivity;
import com.lanvaro.k30.ui.activity.K30TouchMapActivity;

import dagger.Component;

/**
 * k30 组件
 */
@CommonScope
@Component(dependencies = BaseAppComponent.class)
public interface K30Component {
    /**
     * 注入启动Activity
     *
     * @param launchActivity
     */
    void inject(K30LaunchActivity launchActivity);

    /**
     * 注入主Activity
     *
     * @param mainActivity
     */
    void inject(K30MainActivity mainActivity);

    /**
     * 注入控制按钮映射设置Activity
     *
     * @param touchMapActivity
     */
    void inject(K30TouchMapActivity touchMapActivity);

}
