/*
 * Requests an upload token from the console repository and emits it as a RespStatus-wrapped
 * string; the use case needs no input.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetQiNiuTokenUseCase extends UseCase<RespStatus<String>, Void> {

    @Inject
    ConsoleRepository repository;

    @Inject
    public GetQiNiuTokenUseCase() {
    }

    @Override
    public Flowable<RespStatus<String>> buildUseCaseObservable(Void unused) {
        return repository.getQiNiuToken();
    }
}
