/*
 * Parcels a Wi-Fi/VPN choice: two flags, a VpnBean list and a WifiInfo list. writeToParcel writes
 * the flags as 1/0 ints, then each list as a count followed by its elements, VPNs before Wi-Fi.
 * CREATOR must read in the same sequence, because one step out of order would misread every later
 * value.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo

/**
 * Every parameter has a default, so UserWIFIVPNChooseArgs() gives both flags false and two empty
 * lists.
 */
data class UserWIFIVPNChooseArgs(val isWifi:Boolean=false, val isVpn:Boolean=false, val vpns: List<VpnBean> = listOf(), val wifis:List<WifiInfo> = listOf()):Parcelable{
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isWifi) 1 else 0)
        parcel.writeInt(if(isVpn) 1 else 0)
        parcel.writeInt(vpns.size)
        for(bean in vpns){
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeInt(wifis.size)
        for(wifi in wifis){
            wifi.writeToParcel(parcel, 0)
        }
    }
    companion object{
        @JvmField
        val CREATOR = object :  Parcelable.Creator<UserWIFIVPNChooseArgs> {
            override fun createFromParcel(source: Parcel): UserWIFIVPNChooseArgs {
                val isWifi=source.readInt()!=0
                val isVpn=source.readInt()!=0
                val size=source.readInt()
                val vpns= ArrayList<VpnBean>(size)
                var i=size

                while (i!=0){
                    vpns.add(VpnBean.CREATOR.createFromParcel(source))
                    i--
                }
                val wifiSize=source.readInt()
                val wifis= ArrayList<WifiInfo>(wifiSize)
                // i is reused after the VPN loop has brought it to 0, so it is reset to the Wi-Fi
                // count before the second loop.
                i=wifiSize
                while (i!=0){
                    wifis.add(WifiInfo.CREATOR.createFromParcel(source))
                    i--
                }

                return UserWIFIVPNChooseArgs(isWifi,isVpn,vpns,wifis)
            }

            override fun newArray(size: Int): Array<UserWIFIVPNChooseArgs?> = arrayOfNulls(size);

        }
    }
}
