/*
 * Puts DoorAccessApi and a local DeviceDao behind one object, and most methods forward their
 * arguments unchanged so callers receive the raw Observable and add their own scheduling. Three
 * face listing methods instead apply the subscribeOnIo and observeOnMain extensions and unwrap the
 * page envelope to its data list, turning a missing list into an error. DAO methods call deviceDao
 * directly and return its results without any Observable. api and deviceDao are lateinit fields
 * filled by injection, so the injector must run before any method is called.
 */
package com.privovio.identification.data

import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.result.observeOnMain
import com.privovio.basebusiness.result.subscribeOnIo
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.DATokenParam
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.Devices
import com.privovio.data.models.facepp.FaceManageResult
import com.privovio.data.models.nfc.NfcAddBeanParam
import com.privovio.data.models.nfc.NfcAddBeanResult
import com.privovio.data.models.nfc.NfcAddParam
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcGeneralInfo
import com.privovio.data.models.nfc.NfcManageResult
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.user.WorkerData
import com.privovio.identification.ui.facemanage.FaceRecord.FaceInfoList
import app.data.dao.DeviceDao
import javax.inject.Inject
import io.reactivex.Observable
import okhttp3.MultipartBody

class IdentificationRepository {

    lateinit var businessConfig: AppPreferences

    /**
     * Reading api or deviceDao before injection throws UninitializedPropertyAccessException,
     * because both are lateinit.
     */
    @Inject
    lateinit var api: DoorAccessApi

    @Inject
    lateinit var deviceDao: DeviceDao

    /**
     * The method forwards type, worker id, confirmation flag and body unchanged, and type becomes
     * a path segment of the request URL.
     */
    fun updateWorkerCredential(
        type: String,
        worker_id: String,
        isConfirm: Boolean,
        param: DATokenParam
    ): Observable<JsonResult<NfcTransferResult>> {
        return api.updateWorkerCredential(type, worker_id, isConfirm, param)
    }

    fun searchNfcCards(
        pageNum: Int,
        pageSize: Int,
        key: String
    ): Observable<JsonPageResult<List<NfcCard>>> =
        api.searchNfcCards(pageNum, pageSize, key)

    fun getNfcCardList(
        pageNum: Int, pageSize: Int, tokenStatus: Int
    ): Observable<JsonPageResult<List<NfcCard>>> =
        api.getNfcCardList(pageNum, pageSize, tokenStatus)

    /**
     * The map step throws NoSuchElementException when the page envelope has null data. RxJava
     * delivers that as onError, so subscribers must handle errors, and an empty list passes
     * through unchanged.
     */
    fun getCompanyFaceList(pageNum: Int, pageSize: Int, siteId: String?): Observable<List<FaceManageResult>> =
        api.getFaceWorkers(pageNum, pageSize, siteId).subscribeOnIo().observeOnMain()
            .map { it.data ?: throw NoSuchElementException() }

    /**
     * It runs the same chain as getCompanyFaceList against the not_set_face endpoint, with the
     * same null-data error.
     */
    fun getNotSetFaceList(pageNum: Int, pageSize: Int, siteId: String?): Observable<List<FaceManageResult>> =
        api.getNotSetFaceWorkers(pageNum, pageSize, siteId).subscribeOnIo().observeOnMain()
            .map { it.data ?: throw NoSuchElementException() }

    /**
     * Only observeOnMain is applied here, without subscribeOnIo, and the JsonResult envelope
     * reaches the subscriber intact, unlike the face list methods.
     */
    fun getFaceRecord(
        userId: String,
        needUrl: Boolean
    ): Observable<JsonResult<FaceInfoList>> =
        api.getFaceRecord(userId, needUrl).observeOnMain()

    /**
     * Each subscription to the returned Observable issues one GET for the session, and nothing
     * here repeats or polls it.
     */
    fun getNfcSessionStatus(sessionId: String): Observable<JsonResult<NfcTransferResult>> =
        api.getNfcSessionTransfer(sessionId)

    fun checkNfcStatus(nfcId: String): Observable<JsonResult<NfcTransferResult>> =
        api.checkNfcStatus(nfcId)

    fun getNfcCards(pageNum: Int, pageSize: Int): Observable<JsonPageResult<List<NfcCard>>> =
        api.getNfcCards(pageNum, pageSize)

    fun getFaceNotify(userId: String): Observable<JsonResult<String>> =
        api.getFaceNotify(userId)

    /**
     * The return type is inferred from the api as Observable<JsonResult<String>>.
     */
    fun deleteFace(userId: String, faceId: String) =
        api.deleteFace(userId, faceId)

    fun deleteNfc(nfcId: String): Observable<JsonResult<Void>> =
        api.deleteNfc(nfcId)

    fun getNotSetNfcWorkers(key: String): Observable<JsonResult<List<NfcManageResult>>> =
        api.getNotSetNfcWorkers(key)

    fun getNotSetNfcPage(
        page: Int,
        pageSize: Int
    ): Observable<JsonPageResult<List<NfcManageResult>>> = api.getNotSetNfcPage(page, pageSize)

    fun getNfcWorkers(pageNum: Int, pageSize: Int): Observable<JsonPageResult<List<NfcManageResult>>> =
        api.getNfcWorkers(pageNum, pageSize)

    fun recoverNfc(nfcId: String): Observable<JsonResult<Void>> = api.recoverNfc(nfcId)

    fun reportNfcLoss(nfcId: String): Observable<JsonResult<Void>> = api.reportNfcLoss(nfcId)

    fun reportNfcLossByUser(nfcId: String): Observable<JsonResult<Void>> = api.reportNfcLossByUser(nfcId)


    /**
     * createFaceWorker and addFaceWorker both call api.addFaceWorker with the same body, so the
     * two are interchangeable.
     */
    fun createFaceWorker(body: MultipartBody): Observable<JsonResult<WorkerData>> {
        return api.addFaceWorker(body)
    }

    fun getNfcCount(): Observable<JsonResult<NfcGeneralInfo>> = api.getNfcCount()

    fun getNfcWorkersByKey(
        key: String,
        onlyDisable: Int
    ): Observable<JsonResult<List<NfcManageResult>>> = api.getNfcWorkersByKey(key, onlyDisable)

    /**
     * The return type is declared nullable, so callers need a safe call even though this body
     * always returns the api Observable.
     */
    fun getDisabledNfcWorkers(
        onlyDisable: Int,
        pageNum: Int,
        pageSize: Int
    ): Observable<JsonPageResult<List<NfcManageResult>>>? = api.getDisabledNfcWorkers(onlyDisable,
        pageNum, pageSize)

    /**
     * The repository keeps no session id, so callers must hold the id across createNfcSession,
     * getNfcSessionStatus and deleteNfcSession.
     */
    fun createNfcSession(body: NfcSessionParam): Observable<JsonResult<NfcSession>> =
        api.createNfcSession(body)

    fun deleteNfcSession(sessionId: String): Observable<JsonResult<Unit>> =
        api.deleteNfcSession(sessionId)

    fun addNfcWorkers(isConfirm: Boolean, body: NfcAddBeanParam): Observable<JsonResult<Any>> {
        return api.addNfcWorkers(isConfirm, body)
    }

    /**
     * It uses the same unwrap chain as getCompanyFaceList: null data becomes a
     * NoSuchElementException error, and an empty list passes through.
     */
    fun searchFaceWorkers(
        pageNum: Int,
        pageSize: Int,
        key: String,
        siteId: String?
    ): Observable<List<FaceManageResult>> {
        return api.searchFaceWorkers(pageNum, pageSize, key, siteId).subscribeOnIo().observeOnMain()
            .map { it.data ?: throw NoSuchElementException() }
    }

    fun updateFaceWorker(workerId: String, body: MultipartBody): Observable<JsonResult<WorkerData>> {
        return api.updateFaceWorker(workerId, body)
    }

    /**
     * The write goes straight to the DAO with no scheduling applied, so the caller decides which
     * thread it runs on.
     */
    fun saveDevice(item: Device) = deviceDao.insert(item)

    /**
     * A null siteId is passed through, and Retrofit then leaves site_id out of the query.
     */
    fun getDeviceTopology(siteId: String?): Observable<Devices> = api.getDeviceTopology(siteId)

    fun addNfc(body: NfcAddParam): Observable<JsonResult<NfcAddBeanResult>> {
        return api.addNfc(body)
    }

    fun waitAllocateNfc(nfcId: String): Observable<JsonResult<Void>> {
        return api.waitAllocateNfc(nfcId)
    }

    fun addFaceWorker(body: MultipartBody): Observable<JsonResult<WorkerData>> {
        return api.addFaceWorker(body)
    }

    fun deleteFaceToken(token: String): Observable<JsonResult<Void>> {
        return api.deleteFaceToken(token)
    }

    fun getAllDevices(): MutableList<Device> {
        return deviceDao.queryAll()
    }

    /**
     * The id is handed to deviceDao.queryByGroup rather than to a lookup by device id, and the
     * result is a list that may hold several devices or none.
     */
    fun getDevicesById(id: String): List<Device> {
        return deviceDao.queryByGroup(id)
    }
}
