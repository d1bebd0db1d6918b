/*
 * Exposes the use cases that feature code obtains, each filled with a repository taken from the
 * base application graph.
 */
package com.lanvaro.common.di.component;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.common.di.scope.CommonScope;

import dagger.Component;

/**
 * Listing BaseAppComponent as a dependency limits the bindings available here to that interface's
 * accessor methods. The generated code draws only on mobileRepository and consoleRepository.
 */
@CommonScope
@Component(dependencies = BaseAppComponent.class)
public interface CommonComponent {

    /**
     * None of these use cases is scoped in the generated code, so each call returns a new
     * instance.
     */
    GetGameConfigUseCase getGameConfigUseCase();

    SaveGameConfigUseCase saveGameConfigUseCase();

    LikeGameConfigUseCase likeGameConfigUseCase();

    GetQiNiuTokenUseCase getQiNiuTokenUseCase();

    PwdLoginUseCase pwdLoginUseCase();

    GetCircleUseCase getCircleUseCase();

    SaveMomentUseCase saveMomentUseCase();

    AddScoreUseCase addScoreUseCase();

    DownloadPicUseCase downloadUseCase();
    
    GetGameTypeUseCase getGameTypeUseCase();

}
