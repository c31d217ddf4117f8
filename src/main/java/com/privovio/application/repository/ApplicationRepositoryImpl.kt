/*
 * Adapts the component's ApplicationRepository to the IdpApplicationApi interface. Each method
 * forwards one call to that repository and returns its Observable as is. The repository is
 * resolved through ApplicationComponentHolder with the given context when the instance is
 * constructed.
 */
package com.privovio.application.repository

import android.content.Context
import app.idp.application.IdpApplicationApi
import app.data.resource.Resource
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.Application
import com.privovio.data.models.idp.AssignUserParam
import io.reactivex.Observable

class ApplicationRepositoryImpl(private val context: Context) : IdpApplicationApi {

    private val applicationRepository: ApplicationRepository =
            ApplicationComponentHolder.getComponent(context).getApplicationRepository()

    /**
     * Always requests page 1, and no other page can be reached through this method.
     */
    fun getApplicationList(): Observable<Resource<List<Application>>> = applicationRepository.getApplicationList(1)

    fun getUserApplicationList(): Observable<JsonResult<List<Application>>> {
        return applicationRepository.getApplications()
    }

    override fun getUserApplicationList(workerId: String): Observable<JsonResult<List<Application>>> {
        return applicationRepository.getWorkerApplications(workerId)
    }

    override fun unAssignUserApplication(assignUserParam: AssignUserParam): Observable<JsonResult<Void>> {
        return applicationRepository.removeUser(assignUserParam)
    }

}
