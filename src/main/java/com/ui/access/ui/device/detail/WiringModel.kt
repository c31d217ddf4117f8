/*
 * Row that hands the device configs and online flag to the wiring view. equals and hashCode use
 * both constructor values, so a rebuilt model with equal configs and the same flag counts as
 * unchanged.
 */
package com.ui.access.ui.device.detail

import com.ui.access.AccessLayoutIds
import com.ui.access.binding.WireItemBinding
import com.privovio.basebusiness.epoxy.ViewBindingKotlinModel
import com.privovio.data.models.device.DeviceConfig

class WiringModel(private val configs: List<DeviceConfig>?, private val isOnline: Boolean) :
    ViewBindingKotlinModel<WireItemBinding>(AccessLayoutIds.access_device_detail_wiring_item) {

  override fun WireItemBinding.bind() {
    wireView.setWiringData(configs, isOnline, true)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is WiringModel) {
      return false
    }
    if (configs != other.configs) {
      return false
    }
    return isOnline == other.isOnline
  }

  override fun hashCode(): Int {
    // A null configs list hashes to 0, so the result is then 0 or 1.
    val hash1 = configs.hashCode() * 31
    return hash1 + if (isOnline) 1 else 0
  }

  override fun toString(): String =
      "WiringModel(configs=$configs, isOnline=$isOnline)"
}
