/*
 * Turns controller sub-resource data into display values: a permission label from the first entry
 * of a list, and icon drawables keyed by controller or agent name strings. The two controller icon
 * functions share the same five keys at 32dp and 20dp, and the agent function maps four type codes
 * to 98dp icons. Every `when` has an else branch, so unknown or null keys still yield a resource
 * ID.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import androidx.annotation.DrawableRes
import com.privovio.basebusiness.R
import com.privovio.data.models.device.SubResourceBean

class SubResourceFormatter {
    companion object {
        /**
         * Null and empty lists both give the localized "none" label; otherwise only the first
         * entry's name is shown and any later entries are ignored.
         */
        fun getPermissionName(context: Context, subResourceBean: List<SubResourceBean>?): String {
            return if (subResourceBean.isNullOrEmpty()) {
                context.getString(R.string.admin_controller_permission_none)
            } else {
                // isNullOrEmpty carries a Kotlin contract, so subResourceBean is smart-cast to
                // non-null here.
                subResourceBean[0].name
            }
        }

        @DrawableRes
        fun getControllerIcon32(name: String?): Int {
            return when (name) {
                "protect" -> {
                    R.drawable.ic_controller_product_blue_32dp
                }
                "talk" -> {
                    R.drawable.ic_controller_talk_blue_32dp
                }
                "access" -> {
                    R.drawable.ic_controller_access_blue_32dp
                }
                "led" -> {
                    R.drawable.ic_controller_led_blue_32dp
                }
                "network" -> {
                    R.drawable.ic_controller_network_blue_32dp
                }
                else -> {
                    R.drawable.ic_controller_network_blue_32dp
                }
            }
        }

        @DrawableRes
        fun getControllerIcon20(name: String?): Int {
            return when (name) {
                "protect" -> {
                    R.drawable.ic_controller_product_blue_20dp
                }
                "talk" -> {
                    R.drawable.ic_controller_talk_blue_20dp
                }
                "access" -> {
                    R.drawable.ic_controller_access_blue_20dp
                }
                "led" -> {
                    R.drawable.ic_controller_led_blue_20dp
                }
                "network" -> {
                    R.drawable.ic_controller_network_blue_20dp
                }
                else -> {
                    R.drawable.ic_controller_network_blue_20dp
                }
            }
        }

        @DrawableRes
        fun getAgentIcon98(type: String?): Int {
            return when (type) {
                "UDMPRO" -> {
                    R.drawable.ic_da_agent_udmpro_98dp
                }
                "UCKP" -> {
                    R.drawable.ic_da_agent_ckp_98dp
                }
                "UDM" -> {
                    R.drawable.ic_da_agent_udm_98dp
                }
                "UCKG2" -> {
                    R.drawable.ic_da_agent_ck_98dp
                }
                else -> {
                    R.drawable.ic_da_agent_udmpro_98dp
                }
            }
        }
    }
}
