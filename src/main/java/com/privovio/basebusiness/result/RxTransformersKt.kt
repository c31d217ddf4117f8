package com.privovio.basebusiness.result

import androidx.fragment.app.FragmentManager
import app.resources.core.rx.SchedulerTransformer
import com.privovio.basebusiness.rxjava.ErrorCheckerTransformer
import com.privovio.basebusiness.rxjava.PlanLimitCheckerTransformer
import com.privovio.data.models.JsonResult
import io.reactivex.Observable

/**
 * 校验请求结果（请求接口成功）且满足套餐限制没有
 *
 * @return 经过[PlanLimitCheckerTransformer]处理的事件流
 */
fun <T : JsonResult<*>> Observable<T>.checkPlanLimitAndError(fragmentManager: FragmentManager) = compose(PlanLimitCheckerTransformer<T>(fragmentManager))


/**
 * 校验请求结果（请求接口成功）
 *
 * @return 经过[ErrorCheckerTransformer]处理的事件流
 */

fun <T : JsonResult<*>> Observable<T>.errorCheck() = compose(ErrorCheckerTransformer<T>())


/**
 * 对Rx事件流进行线程切换
 *
 * @return 经过[SchedulerTransformer]处理的事件流
 */
fun <T> Observable<T>.scheduler() = compose(SchedulerTransformer<T>())
