package com.calvevik.android

import com.calvevik.android.extensions.diff
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.android.model.state.CellularNetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the speed-test SDK reports of the network between and in its test environments. */
@RunWith(RobolectricTestRunner::class)
class NetworkReportTest {

    @Test
    fun cellDiffReportsEachChangedIdentityOnce() {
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
}
