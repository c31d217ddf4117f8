/*
 * Gives the visitor presenters one way to reach VisitorApi. Every method makes exactly one api
 * call and returns that call's Observable without subscribing, so the caller picks the threads and
 * handles errors. Nothing is cached or kept between calls, and the only state is the injected api.
 */
package com.privovio.visitor.presenter

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.AddVisitorParam
import com.privovio.data.models.visitor.Record
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorList
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * api is field-injected, so calling any method before injection makes lateinit throw.
 */
class VisitorRepository {
    @Inject
    lateinit var api: VisitorApi

    /**
     * Always sends is_confirm as true.
     */
    fun addVisitor(param: AddVisitorParam): Observable<ResponseBody> {
        return api.addVisitorRecord(param, true)
    }

    /**
     * finished maps to the finish flag: true sends 1, false sends 0.
     */
    fun finishVisitor(id: String, finished: Boolean): Observable<JsonResult<String>> {
        val finish = if (finished) {
            1
        } else {
            0
        }
        return api.deleteVisitorRecord(id, finish)
    }

    /**
     * Unlike addVisitor, no confirm flag is sent with an update.
     */
    fun updateVisitor(param: AddVisitorParam): Observable<ResponseBody> {
        return api.updateVisitorRecord(param)
    }

    fun getVisitingRecord(id: String): Observable<JsonResult<List<Record>>> {
        return api.getVisitingRecord(id)
    }

    /**
     * Page size is fixed at 20 here and in getVisitorRecords.
     */
    fun getUpcomingRecords(offset: Int): Observable<JsonPageResult<VisitorList>> {
        return api.getUpcomingRecords(offset, 20)
    }

    fun getVisitorDetail(id: String): Observable<JsonResult<Visitor>> {
        return api.getVisitorDetail(id)
    }

    fun getVisitorRecords(pageNum: Int, status: Int?, myVisitor: Boolean?): Observable<JsonPageResult<VisitorList>> {
        // status and myVisitor are passed on as given, null included; pageNum takes the slot that
        // getUpcomingRecords fills with its offset.
        return api.getVisitorRecords(pageNum, 20, status, myVisitor)
    }

    fun updateVisitorStatus(id: String, status: Int): Observable<JsonResult<Void>> {
        return api.updateVisitorStatus(id, status)
    }

}
