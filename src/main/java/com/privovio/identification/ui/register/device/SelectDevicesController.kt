/*
 * Builds an Epoxy list for picking devices: a collapsible "Recent" section holding up to three
 * history devices found in the current device list, followed by one collapsible section per
 * location listing the devices under its agents and uahs. Clicking a header flips that section's
 * expand flag and requests a rebuild. A device row's animation flag flips when the row is the
 * flagged location device. Both flags live in maps keyed by id that persist across rebuilds, so
 * locations, context and locationPreference must be assigned before a build reads them.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.util.ArrayMap
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.DeviceDoorUtils
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import kotlin.properties.Delegates

class SelectDevicesController : EpoxyController() {

    /**
     * Reading either property before it is assigned throws IllegalStateException, and locations is
     * read on every build.
     */
    var locations by Delegates.notNull<List<DeviceLocation>>()
    var devices by Delegates.notNull<List<Device>>()
    var history: List<Device>? = null
    lateinit var context: Context
    lateinit var locationPreference: LocationPreferences
    /**
     * Keyed by a location uniqueId or recently_item and created with defaults on first access; a
     * missing key reads as collapsed.
     */
    var expandMap: ArrayMap<String, Boolean>? = null
    /**
     * Keyed by device uniqueId and created empty on first access; a missing key reads as false,
     * which stops the animation.
     */
    var animMap: ArrayMap<String, Boolean>? = null
    private val recently_item = "recently"

    var addNfc: ((Device) -> Unit)? = null
    var locationListener: ((Device) -> Unit)? = null
    /**
     * Only a device with this id that also has isLocation set gets its animation flag toggled
     * during a build.
     */
    var locationDeviceId: String? = null

    private fun addRecentlyItem() {
        // Keeps the order of history, and a device is added once for every history entry whose
        // uniqueId matches it.
        val list = ArrayList<Device>()
        history?.forEach { his ->
            devices.forEach { de ->
                if (de.uniqueId == his.uniqueId) {
                    list.add(de)
                }
            }
        }
        // With no matching devices, neither the header nor any rows are added.
        if (list.isNotEmpty()) {

            val expanded = getExpandStatus(recently_item)
            RecentDeviceHeaderModel().apply {
                id("title $recently_item")
                setExpand(expanded)
                setName("Recent")
                setOnClick {
                    // Uses the value read when this header was built, so each click stores the
                    // inverse of what is currently displayed.
                    setExpandStatus(recently_item, !expanded)
                    requestModelBuild()
                }
            }.addTo(this)
            if (!expanded) {
                return
            }

            // Only the three most recent devices are shown
            list.take(3).forEach { de ->
                val isAnimate: Boolean = if (de.isLocation && de.uniqueId == locationDeviceId) {
                    // Clearing isLocation after the toggle matters because animMap is shared with
                    // the location sections. The same device's row there then reads the already
                    // flipped value instead of flipping it back. For example, false becomes true
                    // here and stays true below.
                    setAnimStatus(de.uniqueId, !getAnimStatus(de.uniqueId))
                    de.isLocation = false
                    getAnimStatus(de.uniqueId)
                } else {
                    getAnimStatus(de.uniqueId)
                }
                val doorMethodName =
                    DeviceDoorUtils.doorLiveLabel(context, de.door_entry_method)
                val location = "${de.doorName}, ${de.floorName}"
                TypeInDevicesItemViewModel().apply {
                    // The recently_item suffix keeps this id distinct from the same device's row
                    // in its location section, which uses the bare uniqueId.
                    id("${de.uniqueId}$recently_item")
                    setUniId(de.uniqueId)
                    setType(de.deviceType)
                    setDevice(doorMethodName)
                    setLocation(location)
                    setDeviceInfo(de)
                    setStopAnim(!isAnimate)
                    setAgent(de.agentId)
                    setListener { dev -> addNfc?.invoke(dev) }
                    setLocationListener { dev -> locationListener?.invoke(dev) }
                }.addTo(this)
                DividerModel(DividerModel.DividerStyle.START_MARGIN).apply {
                    // The divider id puts uniqueId first, while the location sections put it last,
                    // so the two divider ids never collide.
                    id("${de.uniqueId}divider")
                }.addTo(this)
            }
        }
    }

    /**
     * Null agents, uahs and device lists are skipped by the safe calls, and a location with no
     * devices adds nothing, not even a header.
     */
    private fun addNormalItem() {
        locations.forEach { location ->
            val itemState = getExpandStatus(location.location.uniqueId)
            var headerAdded = false
            location.agentList?.forEach { agent ->
                agent?.uahList?.forEach { uah ->
                    uah?.deviceList?.forEach { device ->
                        val locationText = "${device.doorName}, ${device.floorName}"
                        // A header is added once per location, before its first device, with the
                        // id "title" plus the location id.
                        if (!headerAdded) {
                            headerAdded = true
                            RecentDeviceHeaderModel().apply {
                                id("title${location.location.uniqueId}")
                                setExpand(itemState)
                                setName(location.location.name)
                                setOnClick {
                                    // Like the Recent header, this flips the state captured at
                                    // build time and then rebuilds.
                                    setExpandStatus(location.location.uniqueId, !itemState)
                                    requestModelBuild()
                                }
                            }.addTo(this)
                        }

                        // This return only skips to the next device, so a collapsed location
                        // shows its header alone.
                        if (!itemState) return@forEach

                        val doorMethodName =
                            DeviceDoorUtils.doorLiveLabel(context, device.door_entry_method)
                        val isAnimate: Boolean =
                            if (device.isLocation && device.uniqueId == locationDeviceId) {
                                setAnimStatus(device.uniqueId, !getAnimStatus(device.uniqueId))
                                device.isLocation = false
                                getAnimStatus(device.uniqueId)
                            } else {
                                getAnimStatus(device.uniqueId)
                            }

                        TypeInDevicesItemViewModel().apply {
                            id(device.uniqueId)
                            setUniId(device.uniqueId)
                            setType(device.deviceType)
                            setDevice(doorMethodName)
                            setDeviceInfo(device)
                            setLocation(locationText)
                            setStopAnim(!isAnimate)
                            setAgent(device.agentId)
                            setListener { dev -> addNfc?.invoke(dev) }
                            setLocationListener { dev -> locationListener?.invoke(dev) }
                        }.addTo(this)
                        DividerModel(DividerModel.DividerStyle.START_MARGIN).apply {
                            id("divider${device.uniqueId}")
                        }.addTo(this)
                    }
                }
            }
        }
    }

    private fun checkAnimMap() {
        if (animMap == null)
            animMap = ArrayMap()
    }

    private fun checkExpandMap() {
        // Defaults the Recent section and the building from locationPreference to expanded. This
        // is why locationPreference must be set before the first build.
        if (expandMap == null) {
            expandMap = ArrayMap()
            expandMap?.apply {
                put(recently_item, true)
                put(locationPreference.checkedBuildingId, true)
            }
        }
    }

    private fun getAnimStatus(key: String): Boolean {
        checkAnimMap()
        return animMap?.get(key) ?: false
    }

    private fun getExpandStatus(key: String): Boolean {
        checkExpandMap()
        return expandMap?.get(key) ?: false
    }

    private fun setAnimStatus(key: String, status: Boolean) {
        checkAnimMap()
        // A blank key is ignored, so no state is stored for it.
        if (key.isNotBlank()) {
            animMap?.put(key, status)
        }
    }

    private fun setExpandStatus(key: String, status: Boolean) {
        checkExpandMap()
        if (key.isNotBlank()) {
            expandMap?.put(key, status)
        }
    }

    /**
     * The Recent section is always added before the location sections.
     */
    override fun buildModels() {
        addRecentlyItem()
        addNormalItem()
    }

}
