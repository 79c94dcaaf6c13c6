/*
 * Gets the connectivity service from a context and turns network capabilities into transport
 * names. connectionTypes checks Wi-Fi, Ethernet, VPN, cellular and Bluetooth and returns the name
 * of each one present, so capabilities with Wi-Fi and VPN give wifi then vpn, while null
 * capabilities or none of these give only none.
 */
package network

import android.content.Context
import android.net.NetworkCapabilities

class NetworkMonitor(context: Context) {
    @JvmField
    val connectivity: Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)

    companion object {
        // Linked map, and filterKeys keeps its order, so names always come out in this order.
        private val TRANSPORTS = linkedMapOf(
            NetworkCapabilities.TRANSPORT_WIFI to "wifi",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
            NetworkCapabilities.TRANSPORT_VPN to "vpn",
            NetworkCapabilities.TRANSPORT_CELLULAR to "mobile",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth"
        )

        // One name per transport the capabilities have; ["none"] for null or none of those.
        @JvmStatic
        fun connectionTypes(capabilities: NetworkCapabilities?): List<String> {
            val types = TRANSPORTS.filterKeys { capabilities?.hasTransport(it) == true }.values.toList()
            return types.ifEmpty { listOf("none") }
        }
    }
}
