/*
 * Holds stateless helpers for door and card screens, mostly in the companion object. Three icon
 * lookups pick a drawable from the card type and a big/small flag. Other helpers build the
 * inside/outside door label, test whether a type counts as NFC and shorten a token for display. A
 * private holder creates one DeviceDoorUtils instance when the companion is first initialized.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import android.text.TextUtils
import com.privovio.basebusiness.DrawableRes
import com.privovio.basebusiness.StringResources
import java.util.Locale

class DeviceDoorUtils {

    companion object {

        init {
            // 预先创建单例
            InstanceHolder.getInstance()
        }

        @JvmStatic
        fun cardIconRes(nfcType: String?, useCheckedIcon: Boolean): Int {
            // Type "1" selects the ua artwork; "0", null and any other value share the plain card
            // artwork. useCheckedIcon chooses the big variant over the small one.
            when (nfcType) {
                "1" -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_ua_big
                    } else {
                        DrawableRes.uum_nfc_card_ua_small
                    }
                }
                "0" -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_big
                    } else {
                        DrawableRes.uum_nfc_card_small
                    }
                }
                else -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_big
                    } else {
                        DrawableRes.uum_nfc_card_small
                    }
                }
            }
        }


        fun doorLiveLabel(context: Context?, entryMethod: String): String {

            // Any entry method starting with "out", in any case (for example "OUT_1"), is shown as
            // outside, and every other value as inside.
            val status = if (entryMethod.startsWith("out", true)) {
                context?.getString(StringResources.identification_door_live_outside)
            } else {
                context?.getString(StringResources.identification_door_live_inside)
            }

            // A null context yields an empty label instead of null.
            return status ?: ""
        }

        @JvmStatic
        fun unassignedCardIconRes(nfcType: String?, useCheckedIcon: Boolean): Int {
            // Same mapping as cardIconRes, but returns the unassigned-card drawables.
            when (nfcType) {
                "1" -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_ua_unassigned_big
                    } else {
                        DrawableRes.uum_nfc_card_ua_unassigned_small
                    }
                }
                "0" -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_unassigned_big
                    } else {
                        DrawableRes.uum_nfc_card_unassigned_small
                    }
                }
                else -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_unassigned_big
                    } else {
                        DrawableRes.uum_nfc_card_unassigned_small
                    }
                }

            }
        }

        @JvmStatic
        fun lostCardIconRes(nfcType: String?, useCheckedIcon: Boolean): Int {
            // Same mapping as cardIconRes, but returns the lost-card drawables.
            when (nfcType) {
                "1" -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_ua_lost_big
                    } else {
                        DrawableRes.uum_nfc_card_ua_lost_small
                    }
                }
                "0" -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_lost_big
                    } else {
                        DrawableRes.uum_nfc_card_lost_small
                    }
                }
                else -> {
                    return if (useCheckedIcon) {
                        DrawableRes.uum_nfc_card_lost_big
                    } else {
                        DrawableRes.uum_nfc_card_lost_small
                    }
                }
            }
        }

        @JvmStatic
        fun isNfcType(nfcType: String): Boolean {
            // Only exact, case-sensitive matches of these literals are accepted, so "NFC" returns
            // false.
            return nfcType == "nfc"
                    || nfcType == "nfc_id"
                    || TextUtils.isEmpty(nfcType)
        }

        @JvmStatic
        fun shortToken(token: String): String = try {
            // Tokens shorter than eight characters make substring throw, and the catch then
            // uppercases the whole token: "abcdef0123" gives "ABCDEF01", while "abc" gives "ABC".
            token.substring(0, 8).uppercase(Locale.getDefault())
        } catch (e: Exception) {
            token.uppercase(Locale.getDefault())
        }

    }

    private object InstanceHolder {

        private val instance = DeviceDoorUtils()

        fun getInstance(): DeviceDoorUtils {
            return instance
        }
    }


}
