package com.bralatro.datacollectorlib.dataSources

import android.content.Context
import android.os.Build
import com.bralatro.datacollectorlib.model.DeviceDetailsModel
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager
import java.util.Locale

class DeviceDetailsSource(private val mContext: Context) {
    fun getDeviceDetailsSnapshot(): DeviceDetailsModel {

        val bralatroTelephonyManager = BralatroTelephonyManager.getInstance(mContext)

        return DeviceDetailsModel().apply {

            //Build
            handsetManufacturer = Build.MANUFACTURER
            handsetModel = Build.MODEL
            kernelVersion = System.getProperty("os.version")
            buildNumber = Build.DISPLAY
            osVersion = Build.VERSION.RELEASE


            // If any identifier getter throws, the identifiers after it stay unset. The rest of
            // the snapshot is still filled and returned.
            try {
                //Device Identifiers
                imsi = bralatroTelephonyManager.subscriberId

                // From O, imei is read; older releases use deviceId.
                imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bralatroTelephonyManager.imei
                } else {
                    bralatroTelephonyManager.deviceId
                }

                simSerial = bralatroTelephonyManager.simSerialNumber
            } catch (ignored: Exception) {
            }


            //SIM Related Details
            (bralatroTelephonyManager.getSimOperator(mContext)).let {
                // The operator string is a three-digit MCC followed by the MNC. For example,
                // "23415" gives simMcc 234 and simMnc 15. Three characters or fewer leaves both
                // unset. toIntOrNull drops leading zeros, so "001" becomes 1.
                if (it != null && it.length > 3) {
                    val mcc = it.substring(0, 3)
                    val mnc = it.substring(3)
                    simMcc = mcc.toIntOrNull()
                    simMnc = mnc.toIntOrNull()
                }
            }


            //Locale
            language = Locale.getDefault().language
            // For example, "en_GB". The part after the underscore is empty when the default locale
            // has no country.
            locale = "${Locale.getDefault().language}_${Locale.getDefault().country}"

        }

    }

}
