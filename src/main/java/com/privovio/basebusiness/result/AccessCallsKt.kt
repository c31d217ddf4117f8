package com.privovio.basebusiness.result

import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Names access's callers use for the transformers above (subscribe on io / observe on main / result check). */
fun <T> Observable<T>.toIoThread(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Observable<T>.toMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.observeMainResult(): Observable<T> = scheduler()

fun <T> Observable<T>.bindRequest(): Observable<T> = scheduler()

fun <T : JsonResult<*>> Observable<T>.bindResult(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> Observable<T>.mapResponse(): Observable<T> = errorCheck()

/** One request's answer as a Single, subscribed on the io scheduler; a result with an error code fails it. */
fun <T> subscribeIo(observable: Observable<T>): Single<T> = observable.subscribeOn(Schedulers.io()).firstOrError()
        .map { if (it is JsonResult<*> && !it.isSuccess) throw RetrofitResponseException(it.code, it.msg, it.error) else it }

fun <T> Single<T>.observeMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())
