/*
 * Loads the supported-device catalog from a bundled JSON asset once, at construction, and indexes
 * it by device type for display name, owning group and drawable resource name. loadBitmap turns a
 * type into an image through the drawable-name table and keeps decoded bitmaps behind soft
 * references, so memory pressure can reclaim them. getDeviceName reads the name table. Lookups for
 * empty or unknown types return null or an empty string instead of failing.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.ui.armap.adapter.AssetJsonLoader
import com.ui.armap.bean.data.SortDevice
import com.ui.armap.bean.data.SortDeviceList
import java.lang.ref.SoftReference
import java.util.Locale

class DeviceResourceCache(
    context: Context
) {

    private val resources: Resources = context.resources
    private val packageName = context.applicationInfo.packageName
    /**
     * Keyed by drawable name, not by device type. A cleared reference counts as a miss, and the
     * image is decoded again.
     */
    private val bitmapCache = HashMap<String, SoftReference<Bitmap>>()

    val sortDeviceByType = mutableMapOf<String, SortDevice>()
    val deviceNames = mutableMapOf<String, String>() //key=type,value=name
    var supportDeviceList: List<SortDevice>? = null
        private set
    private val drawableNames = HashMap<String, String>()

    init {
        val sortDeviceList = AssetJsonLoader.loadJsonAsset(
            context,
            "armap_plan_support_device_list.json",
            SortDeviceList::class.java
        )
        sortDeviceList?.support_device_list?.also { listData ->
            supportDeviceList = listData
            deviceNames.clear()
            listData.forEach {
                val iterator = it.devices.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    deviceNames[item.device_type] = item.name
                    // UAH entries are removed from their group's device list and get no group
                    // entry, yet they still keep a name and a drawable name.
                    if (item.device_type == "UAH") {
                        iterator.remove()
                    } else {
                        sortDeviceByType[item.device_type] = it
                    }
                    // Derives the resource name by rule. AB-CDW becomes ab_cdw, then ab_cd_w.
                    // AB-G2 becomes armap_ab_g_2. The i_w rule runs after the trailing-w rule, so
                    // ABIW goes to abi_w and back to armap_abiw.
                    drawableNames[item.device_type] = "armap_" + (item.device_type.lowercase(Locale.getDefault())
                        .replace("-", "_").replace("w$".toRegex(), "_w")
                        .replace("i_w".toRegex(), "iw")
                        .replace("_g2", "_g_2").replace("_g3", "_g_3")
                        .replace("_g4", "_g_4").replace("nanohd", "nano_hd"))
                }
            }
        }
    }

    fun loadBitmap(deviceType: String?): Bitmap? {
        if (TextUtils.isEmpty(deviceType)) {
            return null
        }
        val name = drawableNames[deviceType]
        if (name.isNullOrEmpty()) {
            return null
        }
        val bitmapRef = bitmapCache[name]
        val bitmap = bitmapRef?.get()
        if (bitmapRef != null && bitmap != null) {
            return bitmap
        } else {
            // getIdentifier returns 0 when no drawable has that name, and the method then returns
            // null.
            val id = resources.getIdentifier(name, "drawable", packageName)
            if (id != 0) {
                val drawable = resources.openRawResource(id)
                val bmp = BitmapFactory.decodeStream(drawable)
                bitmapCache[name] = SoftReference(bmp)
                return bmp
            }
        }
        return null
    }

    fun getDeviceName(deviceType: String?): String {
        if (TextUtils.isEmpty(deviceType)) {
            return ""
        }
        val deviceName = deviceNames[deviceType]
        if (deviceName != null) {
            return deviceName
        }
        return ""
    }

}
