/*
 * Builds the upgrade list as Epoxy-style models. For each upgrade group it walks the devices'
 * firmware in order, adds a floor header whenever the building changes, and then adds one device
 * row for each firmware. Row clicks go through two listener classes back to the controller's
 * Callback, which the host sets and onClear drops. With nothing to show, the empty model reports
 * that the software is up to date and offers a retry.
 */
package com.ui.access.ui.devices.upgrade

import android.content.Context
import com.ui.access.AccessDrawableIds
import com.ui.access.StringResourceIds
import com.ui.access.ui.devices.DeviceFloorModelImpl
import com.ui.access.ui.devices.DeviceItemModel
import com.ui.access.ui.devices.DeviceModel
import com.ui.access.ui.devices.DeviceUpgradeUtils
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.device.DeviceUpgradeResult
import com.privovio.data.models.device.Firmware
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.ui.base.ModelClickListener

class DeviceUpgradeController(private val context: Context) : MultiStatusController() {
  interface Callback {
    fun onUpgradeClick(firmware: Firmware)
    fun onDeviceClick(deviceId: String?)
  }

  /**
   * While this is null, both row listeners do nothing because of their safe calls.
   */
  var callback: Callback? = null

  /**
   * Source list for buildContentModels. It starts empty and is assigned through the ModelProperty
   * delegate.
   */
  var upgradeList: List<DeviceUpgradeResult> by ModelProperty { emptyList<DeviceUpgradeResult>() }

  override fun buildContentModels() {
    // index1 restarts at 0 in each group, so every group opens with a header. Example: buildings
    // A, A, B give headers before rows 0 and 2.
    upgradeList.forEachIndexed { groupIndex, deviceUpgradeResult ->
      deviceUpgradeResult.devices.map { it.firmware }.forEachIndexed { index1, firmware ->
        // A floor header opens every run of devices that share a building.
        val hidelLineView = if (index1 == 0) {
          true
        } else {
          val firmwarePrev = deviceUpgradeResult.devices[index1 - 1].firmware
          firmwarePrev?.resource_data?.location?.building_id != firmware?.resource_data?.location?.building_id
        }
        if (hidelLineView) {
          // If the location is null, both parts interpolate as the text "null", giving "null,
          // null".
          val floorName =
            "${firmware?.resource_data?.location?.door_name}, ${firmware?.resource_data?.location?.floor_name}"
          add(DeviceFloorModelImpl().apply {
            // The header id uses the agent id with the group and row position, so each header id is
            // distinct.
            id("floor ${firmware?.uumAgentId} $groupIndex $index1")
            paddingStart(AppUtils.dpToPixels(context, 15f))
            name(floorName)
          })
        }
        add(
            DeviceItemModel().apply {
              id(firmware?.deviceVersion?.deviceId)
              name(firmware?.deviceShortName)
              // The flag that added a header also tells the row to hide its line, so only rows
              // directly under a header do so.
              hideLintView(hidelLineView)
              online(firmware?.isDeviceOnline ?: false)
              iconRes(DeviceUpgradeUtils.getDeviceIconRes(firmware?.deviceVersion?.deviceType))
              firmware(firmware)
              version(firmware?.deviceCurrentVersion)
              paddingStart(AppUtils.dpToPixels(context, 15f))
              // The upgrade listener passes on the firmware carried by the clicked model. The item
              // listener below uses the firmware captured here.
              upgradeClickListener(FirmwareClickListener(firmware, this@DeviceUpgradeController))
              itemClickListener(
                  DeviceIdClickListener(
                      firmware,
                      this@DeviceUpgradeController
                  )
              )
            }
        )

      }
    }
  }

  override fun buildEmptyView() {
    val eptyModel = StatusModelImpl().apply {
      ids(2)
      clickListener(this@DeviceUpgradeController.retryClickListener)
      emptyImageRes(AccessDrawableIds.access_device_empty)
      // The empty state spans the full grid width instead of a single column.
      spanSizeOverride { _, _, _ -> this@DeviceUpgradeController.totalSpanSize }
      emptyRes(StringResourceIds.your_software_is_up_to_date)
    }
    add(eptyModel)
  }

  override fun onClear() {
    // Dropping the callback means the controller keeps no reference to the host after clearing.
    callback = null
  }

  class FirmwareClickListener(
    val firmware: Firmware?,
    val controller: DeviceUpgradeController
  ) :
      ModelClickListener<DeviceModel>() {
    override fun handleClick(model: DeviceModel) {
      controller?.callback?.onUpgradeClick(model.firmware)
    }
  }

  class DeviceIdClickListener(
    val firmware: Firmware?,
    val controller: DeviceUpgradeController
  ) :
      ModelClickListener<DeviceModel>() {
    override fun handleClick(model: DeviceModel) {
      controller?.callback?.onDeviceClick(firmware?.deviceVersion?.deviceId)
    }
  }
}
