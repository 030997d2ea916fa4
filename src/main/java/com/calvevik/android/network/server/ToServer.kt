package com.calvevik.android.network.server

import com.calvevik.android.model.Server as ModelServer

// Map selected target server from Model layer to network layer
internal fun ModelServer.toServer(): Server = Server(
    distance = distance,
    hostname = hostname,
    latitude = latitude,
    location = location,
    longitude = longitude,
)
