/*
 * Holds one possibly null VpnBean in a read-only property.
 */
package com.privovio.network.holder

import com.privovio.data.models.network.VpnBean

class VpnHolder(val vpn: VpnBean?)
