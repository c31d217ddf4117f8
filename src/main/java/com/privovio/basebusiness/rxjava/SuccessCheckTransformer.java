/*
 * Fails a stream on any JsonResult whose isSuccess() is false, carrying its code, message and
 * error map in a RetrofitResponseException. ResultTransformer applies it after switching
 * schedulers.
 */
package com.privovio.basebusiness.rxjava;

import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.data.models.JsonResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * SuccessCheckTransformer 检查请求是否成功，如果不成功会抛出异常
 *
 */
public class SuccessCheckTransformer<T extends JsonResult> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.map(new Function<T, T>() {
            @Override
            public T apply(T result) throws Exception {
                if (!result.isSuccess()) {
                    // Throwing inside map routes the exception to onError and stops the stream.
                    throw new RetrofitResponseException(result.code, result.msg, result.error);
                }
                return result;
            }
        });
    }
}
