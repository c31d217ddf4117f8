package com.privovio.basebusiness.rxjava;

import app.core.base.rx.SchedulerTransformer;

import com.privovio.data.models.JsonResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * result trans
 */
public class ResultTransformer<T extends JsonResult> implements ObservableTransformer<T, T> {

    /**
     * Order matters: the response is first moved to the io thread and back to the main thread by SchedulerTransformer, then a non-success
     * result is turned into an error.
     */
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.compose(new SchedulerTransformer<T>())
                .compose(new SuccessCheckTransformer<>());
    }
}
