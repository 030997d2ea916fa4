/*
 * Checks two network reports of the speed-test SDK. diff on CellularNetworkInfo yields one
 * EnvironmentDelta per changed field, named "cell_info.<field>", with the old and new values as
 * strings. NetworkState is assembled from the SDK's connectivity, telephony and cell objects over
 * Robolectric's system services, and its type is read as "wifi" or "mobile" from the active
 * network.
 */
package com.calvevik.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.calvevik.android.extensions.diff
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.IPermissionProvider
import com.calvevik.android.model.state.ITelephonyStatus
import com.calvevik.android.model.state.impl.ICellTowerIdentifier
import com.calvevik.android.model.state.impl.ICellularNetworkStrength
import com.calvevik.android.model.state.impl.ICurrentCellStatus
import com.calvevik.android.model.state.impl.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** What the speed-test SDK reports of the network between and in its test environments. */
@RunWith(RobolectricTestRunner::class)
class NetworkReportTest {

    @Test
    fun cellDiffReportsEachChangedIdentityOnce() {
        // Only the changed field is listed, with the receiver's value first: 101 against 102 gives
        // ("cell_info.physical_cell_identity", "101", "102"), and the equal code 234 is left out.
        assertEquals(
            listOf(EnvironmentDelta("cell_info.physical_cell_identity", "101", "102")),
            CellularNetworkInfo(mobileCountryCode = 234, physicalCellIdentity = 101)
                .diff(CellularNetworkInfo(mobileCountryCode = 234, physicalCellIdentity = 102))
        )
        assertEquals(
            listOf(EnvironmentDelta("cell_info.mobile_country_code", "234", "235")),
            CellularNetworkInfo(mobileCountryCode = 234, physicalCellIdentity = 101)
                .diff(CellularNetworkInfo(mobileCountryCode = 235, physicalCellIdentity = 101))
        )
    }

    @Test
    @Suppress("DEPRECATION")
    fun networkTypeIsWifiOnWifiAndMobileOnMobile() {
        val context: Context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val telephony = context.getSystemService(TelephonyManager::class.java)!!
        // One cellStatus instance is shared by the cell info, strength, tower identifier and
        // NetworkState itself.
        val cellStatus = ICurrentCellStatus.newInstance(telephony, IPermissionProvider.newInstance(context))
        val cellInfo = ICellNetworkInfo.newInstance(cellStatus)
        val state = NetworkState(
            context, IConnectivityStatus.newInstance(connectivity), ITelephonyStatus.newInstance(telephony, cellInfo),
            cellInfo, ICellularNetworkStrength.newInstance(cellStatus), ICellTowerIdentifier.newInstance(cellStatus), cellStatus
        )
        // For each type the networks are cleared and a connected active network of that type is
        // set. The same state object then gives a different type each time, so type is read from
        // the current active network.
        val types = listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE).map {
            shadowOf(connectivity).clearAllNetworks()
            shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
            )
            state.type
        }
        assertEquals(listOf("wifi", "mobile"), types)
    }
}
