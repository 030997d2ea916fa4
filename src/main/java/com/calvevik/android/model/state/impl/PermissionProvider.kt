package com.calvevik.android.model.state.impl

import android.Manifest
import android.content.Context
import com.calvevik.android.extensions.checkPermissionStatus
import com.calvevik.android.model.state.IPermissionProvider

/**
 * Location counts as granted with either the fine or the coarse permission.
 */
class PermissionProvider(private val context: Context) : IPermissionProvider {

    override fun isLocationPermissionGranted(): Boolean =
        context.checkPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION) ||
            context.checkPermissionStatus(Manifest.permission.ACCESS_COARSE_LOCATION)
}
