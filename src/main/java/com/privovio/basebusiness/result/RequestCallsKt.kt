package com.privovio.basebusiness.result

import androidx.fragment.app.FragmentManager
import com.privovio.data.models.JsonResult
import io.reactivex.Observable

/*
 * Names the feature parts call for the transformers of RxTransformersKt: the result check
 * (errorCheck), the thread switch (scheduler) and the plan-limit check with its dialog
 * (checkPlanLimitAndError).
 */

typealias ResultHolder<T> = Holder<T>

fun <T : JsonResult<*>> Observable<T>.mapResult(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> Observable<T>.handleJsonResult(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> Observable<T>.handleApiResult(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> Observable<T>.guardBackendCode(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> Observable<T>.applyRequest(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> transformJsonResult(observable: Observable<T>): Observable<T> = observable.errorCheck()

fun <T> Observable<T>.ioToMain(): Observable<T> = scheduler()

fun <T> Observable<T>.ioToMainThread(): Observable<T> = scheduler()

/** The plan-limit check: a limit code opens the plan dialog on [fragmentManager] and fails the stream. */
fun <T : JsonResult<*>> Observable<T>.withLoading(fragmentManager: FragmentManager): Observable<T> =
    checkPlanLimitAndError(fragmentManager)

/** The plan-limit check, then the thread switch. */
fun <T : JsonResult<*>> Observable<T>.ioToMainThreadWithLoading(fragmentManager: FragmentManager): Observable<T> =
    checkPlanLimitAndError(fragmentManager).scheduler()

fun <T : JsonResult<*>> Observable<T>.applyRequestWithLoading(fragmentManager: FragmentManager): Observable<T> =
    checkPlanLimitAndError(fragmentManager).scheduler()
