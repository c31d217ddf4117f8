/*
 * Adapts the floor API for the map module. Each method makes one ArMapApi call, runs the envelope
 * through errorCheck and maps the body into the map module's beans. Floor layout reads and writes
 * go through the single-floor record. The device and door lists both come from the floor's
 * door_list, built from each door's bound access devices.
 */
package com.ui.bridgeimpl.armap

import android.util.Log
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.data.Device
import com.ui.armap.bean.data.DeviceVersion
import com.ui.armap.bean.data.DeviceVersionUpgradeStatus
import com.ui.armap.bean.data.Door
import com.ui.armap.bean.data.DoorDevices
import com.ui.armap.bean.data.Firmware
import com.ui.bridgeimpl.bean.UidFloor
import com.privovio.basebusiness.result.errorCheck
import com.privovio.data.models.JsonPageResult
import io.reactivex.Observable

class ArMapRemoteRepository {
    /**
     * This is lateinit, so it must be assigned before any method runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException on first use.
     */
    lateinit var arMapApi: ArMapApi

    /**
     * Unlike the other methods, this passes the page envelope through as it is, without
     * errorCheck, so callers get the raw paging result.
     */
    fun getFloorList(buildingId: String, needLayout: Boolean, pageSize: Int, pageNum: Int): Observable<JsonPageResult<List<UidFloor>>> {
        return arMapApi.getFloorList(
            buildingId = buildingId,
            needLayout = needLayout,
            pageSize = pageSize,
            pageNum = pageNum
        )
    }

    /**
     * Only the layout of the floor record is kept; a response with null data yields a MapModel
     * whose map_data is null.
     */
    fun getFloorMap(floorId: String): Observable<MapModel> {
        return arMapApi.getFloorDetail(floorId)
            .errorCheck()
            .map {
                MapModel(
                    map_data = it.data?.layout,
                )
            }
    }

    /**
     * Sends a floor that holds only the layout, and on success emits the caller's own mapModel,
     * not anything read back from the server.
     */
    fun putFloorMap(floorId: String, mapModel: MapModel): Observable<MapModel> {
        val uidFloor = UidFloor(layout = mapModel.map_data)
        return arMapApi.updateFloorDetail(floorId, uidFloor)
            .errorCheck()
            .map { mapModel }
    }

    fun renameFloor(floorId: String, name: String): Observable<Boolean> {
        val floor = UidFloor(name = name)
        return arMapApi.updateFloorDetail(floorId, floor).errorCheck().map {
            it.isSuccess
        }
    }

    /**
     * upID carries the building id, which links the new floor to that building; the stream emits
     * the floor the server returns in data.
     */
    fun addFloor(buildingId: String, name: String): Observable<UidFloor> {
        val floor = UidFloor(name = name, upID = buildingId)
        return arMapApi.addFloorDetail(floor).errorCheck().map { it.data }
    }

    fun deleteFloor(floorId: String): Observable<Boolean> {
        return arMapApi.deleteFloor(id = floorId, confirm = 0).errorCheck().map { it.isSuccess }
    }

    private fun parseTimestamp(value: String?): Long {
        return 0L
    }

    /**
     * Builds one DoorDevices per door in response order, even for a door with no bound devices,
     * which gets an empty list; null data gives an empty result.
     */
    fun getFloorDevices(floorId: String): Observable<List<DoorDevices>> {
        return arMapApi.getDeviceList(floorId).errorCheck().map { jsonResult ->
            val result = mutableListOf<DoorDevices>()
            // The try spans the whole loop, so an exception keeps the doors already finished. If
            // the third door throws, the result holds the first two, and that door's half-built
            // device list is dropped.
            try {
                jsonResult.data?.forEach { door ->
                    val devices = mutableListOf<Device>()
                    door.boundResources?.doorAccessDevices?.forEach { accessDevice ->
                        val firmwareStatus = accessDevice.deviceVersionUpgradeStatus?.let { s ->
                            Firmware(
                                deviceVersionUpgradeStatus = DeviceVersionUpgradeStatus(
                                    s.completed,
                                    s.failed,
                                    s.failureReason,
                                    s.isDownloading,
                                    s.isUpgrading,
                                    s.isWaiting,
                                    s.timedOut,
                                    s.upgradeSeconds,
                                ),
                                deviceVersion = DeviceVersion(),
                                isDeviceOnline = accessDevice.judgeOnline()
                            )
                        }
                        // The Device is built from positional arguments. A null mac becomes an
                        // empty string, and the firmware, revision and version update times go
                        // through parseTimestamp.
                        val model = Device(
                            accessDevice.uniqueId,
                            0,
                            null,
                            null,
                            accessDevice.connectedUahId,
                            accessDevice.deviceType,
                            accessDevice.firmware,
                            parseTimestamp(accessDevice.firmwareUpdateTime),
                            accessDevice.ip,
                            accessDevice.judgeOnline(),
                            accessDevice.judgeOnline(),
                            false,
                            false,
                            null,
                            accessDevice.locationId,
                            accessDevice.mac ?: "",
                            accessDevice.name,
                            null,
                            accessDevice.revision,
                            parseTimestamp(accessDevice.revisionUpdateTime),
                            null,
                            accessDevice.version,
                            parseTimestamp(accessDevice.versionUpdateTime),
                            firmwareStatus,
                            null,
                            null
                        )
                        timber.log.Timber.d(model.toString())
                        devices.add(model)
                    }
                    result.add(DoorDevices(devices))
                }
            } catch (e: Exception) {
                timber.log.Timber.d(e)
            }
            Log.d("ARMapRepository", "trans tart list size = ${result.size}")
            result
        }
    }

    /**
     * Maps each door to one Door, with two flags taken from its access devices. Only devices that
     * report a dpsStatus count toward either flag.
     */
    fun getFloorDoors(floorId: String, fromCache: Boolean): Observable<List<Door>> {
        return arMapApi.getDoorList(floorId).errorCheck().map { jsonPageResult ->
            val result = mutableListOf<Door>()
            // As in getFloorDevices, an exception ends the loop but keeps the doors already added.
            try {
                jsonPageResult.data?.forEach { door ->
                    val hasOnline = door.boundResources?.doorAccessDevices?.filter {
                        it.dpsStatus != null
                    }?.any { it.judgeOnline() } ?: false
                    // A door counts as open unless one of its reporting devices says "close".
                    val hasOpened = door.boundResources?.doorAccessDevices?.filter {
                        it.dpsStatus != null
                    }?.any { "close".equals(it.dpsStatus, ignoreCase = true) } ?: false
                    // Example: devices with statuses "open", null and "CLOSE" leave two reporting
                    // devices. The case-insensitive match on "CLOSE" makes hasOpened true, so its
                    // negation, false, is passed.
                    result.add(
                        Door(
                            door.id,
                            door.name ?: "",
                            "",
                            door.doorType ?: "",
                            door.fullName ?: "",
                            "",
                            "",
                            !hasOpened,
                            hasOnline,
                            null,
                            null,
                            false
                        )
                    )
                }
            } catch (e: Exception) {
                timber.log.Timber.d(e)
            }
            Log.d("ARMapRepository", "trans door list size = ${result.size}")
            result
        }
    }
}
