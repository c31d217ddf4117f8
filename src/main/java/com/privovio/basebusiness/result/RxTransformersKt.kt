package com.privovio.basebusiness.result

import androidx.fragment.app.FragmentManager
import app.core.base.rx.SchedulerTransformer
import com.privovio.basebusiness.rxjava.SuccessCheckTransformer
import com.privovio.basebusiness.rxjava.PlanLimitTransformer
import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 校验请求结果（请求接口成功）且满足套餐限制没有
 *
 * @return 经过[PlanLimitTransformer]处理的事件流
 */
fun <T : JsonResult<*>> Observable<T>.checkPlanLimitAndError(fragmentManager: FragmentManager) = compose(PlanLimitTransformer<T>(fragmentManager))


/**
 * 校验请求结果（请求接口成功）
 *
 * @return 经过[SuccessCheckTransformer]处理的事件流
 */

fun <T : JsonResult<*>> Observable<T>.errorCheck() = compose(SuccessCheckTransformer<T>())


/**
 * 对Rx事件流进行线程切换
 *
 * @return 经过[SchedulerTransformer]处理的事件流
 */
fun <T> Observable<T>.scheduler() = compose(SchedulerTransformer<T>())


/**
 * 在 IO 线程订阅
 */
fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())


/**
 * 在主线程接收结果
 */
fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
