/*
 * Wraps a picture download as a use case: the string parameter goes unchanged to the console
 * repository, and its Flowable of raw response bodies becomes this use case's stream.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class DownloadPicUseCase extends UseCase<ResponseBody, String> {

    @Inject
    ConsoleRepository repository;

    @Inject
    public DownloadPicUseCase() {
    }

    @Override
    public Flowable<ResponseBody> buildUseCaseObservable(String param) {
        return repository.downloadPic(param);
    }
}
