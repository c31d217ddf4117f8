/*
 * Renders a firmware version row: the current version text, plus a badge and second line chosen by
 * the upgrade state that DeviceUpgradeUtils derives from the firmware's upgrade status. Failed or
 * timed-out upgrades add a retry-styled line and a reason message. An available update shows the
 * latest version. Installing, downloading and waiting hide the current version and show a progress
 * message. The enabled flag is applied last, so it overrides the clickability and alpha set
 * earlier.
 */
package com.ui.access.ui.device.detail

import android.text.TextUtils
import android.view.View
import com.ui.access.R
import com.ui.access.binding.VersionItemBinding
import com.ui.access.ui.devices.DeviceUpgradeUtils
import com.privovio.basebusiness.epoxy.ViewBindingEpoxyModel
import com.privovio.data.models.device.Firmware

abstract class FirmwareVersionModel : ViewBindingEpoxyModel<VersionItemBinding>() {
    var firmware: Firmware? = null

    /**
     * Read at once by bind, so it must be assigned first; clickListener is only read when the row
     * is tapped.
     */
    lateinit var version: String

    lateinit var clickListener: () -> Unit

    var enabled: Boolean = false

    override fun VersionItemBinding.bind() {
        layout.setOnClickListener { clickListener() }
        tvVersion.text = version

        val context = tvVersion.context
        val isEmpty = (firmware == null)

        // Both text lines are reset on every bind because a reused view may carry the hidden or
        // shown state of an earlier row; later branches change them only where needed.
        tvVersion.visibility = View.VISIBLE
        tvFailReason.visibility = View.GONE
        if (isEmpty) {
            ivVersionBadge.visibility = View.GONE
            tvLatestVersion.visibility = View.GONE
        } else {
            // Prefills the second line with the device's own version. The update-available and
            // in-progress branches overwrite it, the failure branches keep it and only restyle it,
            // and the other branches hide it.
            tvLatestVersion.text = firmware?.deviceVersion?.version
            val status = DeviceUpgradeUtils.getUpgradeState(firmware?.deviceVersionUpgradeStatus)
            val latestVersion = firmware?.latestVersion
            when (status) {
                // update failed or timed out
                1, 2 -> {
                    tvFailReason.visibility = View.VISIBLE
                    ivVersionBadge.visibility = View.VISIBLE
                    tvLatestVersion.visibility = View.VISIBLE
                    val statusStr =
                        if (status == 1) {
                            context.getString(R.string.da_update_fail)
                        } else {
                            context.getString(R.string.da_update_timeout)
                        }
                    DeviceUpgradeUtils.applyRetryStyle(tvLatestVersion, context)
                    val failureReason = firmware?.deviceVersionUpgradeStatus?.failureReason
                    // TextUtils.isEmpty is true for both null and an empty string, so either picks
                    // the message without a reason.
                    if (!TextUtils.isEmpty(failureReason)) {
                        tvFailReason.text =
                            context.getString(
                                R.string.update_state_error,
                                latestVersion,
                                statusStr,
                                failureReason
                            )
                    } else {
                        tvFailReason.text =
                            context.getString(
                                R.string.update_state_error_without_reason,
                                latestVersion,
                                statusStr
                            )
                    }
                }
                // a newer version is available
                3 -> {
                    ivVersionBadge.visibility = View.VISIBLE
                    tvLatestVersion.visibility = View.VISIBLE
                    DeviceUpgradeUtils.applyLatestVersionStyle(tvLatestVersion, context)
                    tvLatestVersion.text = firmware?.latestVersion
                }
                // installing
                0 -> {
                    // The progress message carrying the target version becomes the only visible
                    // text in this state.
                    tvVersion.visibility = View.GONE
                    ivVersionBadge.visibility = View.GONE
                    tvLatestVersion.visibility = View.VISIBLE
                    DeviceUpgradeUtils.resetStyle(tvLatestVersion, context)
                    tvLatestVersion.text = context.getString(R.string.da_update_installing_with_version, latestVersion)
                }
                // downloading
                6 -> {
                    tvVersion.visibility = View.GONE
                    ivVersionBadge.visibility = View.GONE
                    tvLatestVersion.visibility = View.VISIBLE
                    DeviceUpgradeUtils.resetStyle(tvLatestVersion, context)
                    tvLatestVersion.text = context.getString(R.string.da_update_downloading_with_version, latestVersion)
                }
                // waiting
                5 -> {
                    tvVersion.visibility = View.GONE
                    ivVersionBadge.visibility = View.GONE
                    tvLatestVersion.visibility = View.VISIBLE
                    DeviceUpgradeUtils.resetStyle(tvLatestVersion, context)
                    tvLatestVersion.text = context.getString(R.string.da_update_waiting_with_version, latestVersion)
                }
                // This state and any unlisted state look like a row with no firmware: no badge and
                // no second line.
                4 -> {
                    ivVersionBadge.visibility = View.GONE
                    tvLatestVersion.visibility = View.GONE
                }
                else -> {
                    ivVersionBadge.visibility = View.GONE
                    tvLatestVersion.visibility = View.GONE
                }
            }
        }
        // setOnClickListener above restores clickability and the else branch restores alpha, so an
        // enabled bind on a view reused from a disabled one shows the enabled look.
        if (!enabled) {
            // The click listener stays attached; only clickability is turned off, and only the
            // second line is dimmed.
            layout.isClickable = false
            tvLatestVersion.alpha = 0.4f
        } else {
            tvLatestVersion.alpha = 1f
        }
    }
}
