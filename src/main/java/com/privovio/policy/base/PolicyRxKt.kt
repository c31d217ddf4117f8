package com.privovio.policy.base

import com.privovio.basebusiness.result.errorCheck
import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/*
 * Rx helpers of the policy part (calls of the part that no library file holds under these names).
 */

/** A reply whose code is not a success becomes an error (the check of basebusiness' errorCheck). */
fun <T : JsonResult<*>> Observable<T>.errorHandle(): Observable<T> = errorCheck()

/** The same check, before the reply is handed to MvRx's execute as an Async. */
fun <T : JsonResult<*>> Observable<T>.mapToAsync(): Observable<T> = errorCheck()

/** The loading state is the Loading that execute sets; the values pass unchanged. */
fun <T> Observable<T>.withLoading(): Observable<T> = this

/** The first value (a request answers once); an empty source fails with NoSuchElementException. */
fun <T> Observable<T>.observableToSingle(): Single<T> = firstOrError()

fun <T> Observable<T>.applyIoSchedulers(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Observable<T>.applyMainSchedulers(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/** A copy of the list with the first item matching [predicate] replaced by [newValue]. */
fun <T> List<T>.replaceFirstMatching(newValue: T, predicate: (T) -> Boolean): List<T> {
    val index = indexOfFirst(predicate)
    if (index < 0) return this
    return toMutableList().also { it[index] = newValue }
}
