/*
 * Copies a video streaming session result into a caller-supplied DataCollection as flat key/value
 * pairs and returns that same collection. It first tags the record with a fixed event type, then
 * goes through the result's nullable fields one by one. Each field is written only when it is
 * non-null, so an absent value leaves no key at all rather than a default. Numeric fields are
 * converted to Int or Short before storing, and the collection's typed put methods decide how each
 * value is kept.
 */
package com.bralatro.mcc.api.videostreammonitoring

import com.bralatro.mcc.api.types.DataCollection

/**
 * Populates the data collection object with data from the video stream session extension bean.
 */
fun VideoStreamingSessionResult.populateDataCollection(
    dataCollection: DataCollection,
): DataCollection {
    // This is written unconditionally, so even a result with every field null yields a collection
    // holding this event type.
    dataCollection.putString(
        "json_event_type",
        "videostreamingsession"
    )

    // The let block runs only for a non-null value; on null the key is simply not added.
    this.sessionUid?.let {
        dataCollection.putString("videostream_session_uid", it)
    }
    this.sequenceNumber?.let {
        dataCollection.putInt("videostream_sequence_number", it.toInt())
    }
    this.sequenceDuration?.let {
        dataCollection.putInt("videostream_sequence_duation", it.toInt())
    }
    this.sequencePosition?.let {
        dataCollection.putInt(
            "videostream_sequence_position",
            it.toInt()
        )
    }
    this.mediaType?.let {
        dataCollection.putInt("videostream_media_type", it.toInt())
    }
    this.mediaStreamType?.let {
        dataCollection.putInt(
            "videostream_media_stream_type",
            it.toInt()
        )
    }
    this.mediaDuration?.let {
        dataCollection.putInt("videostream_media_duration", it.toInt())
    }
    this.videoWidth?.let {
        dataCollection.putInt("videostream_video_width", it.toInt())
    }
    this.videoHeight?.let {
        dataCollection.putInt("videostream_video_height", it.toInt())
    }
    // toShort narrows the value: if the source is an Int, 70000 becomes 4464 because only the low
    // 16 bits survive.
    this.videoFramerate?.let {
        dataCollection.putShort(
            "videostream_video_framerate",
            it.toShort()
        )
    }
    this.videoBitrate?.let {
        dataCollection.putInt("videostream_video_bitrate", it.toInt())
    }
    this.audioSamplingRate?.let {
        dataCollection.putInt(
            "videostream_audio_sampling_rate",
            it.toInt()
        )
    }
    this.audioNumOfChannels?.let {
        dataCollection.putShort(
            "videostream_audio_num_of_channels",
            it.toShort()
        )
    }
    this.audioBitrate?.let {
        dataCollection.putInt("videostream_audio_bitrate", it.toInt())
    }
    this.closeReason?.let {
        dataCollection.putInt("videostream_close_reason", it.toInt())
    }
    this.playbackPosition?.let {
        dataCollection.putInt("videostream_playback_position", it.toInt())
    }
    this.averageBitrate?.let {
        dataCollection.putInt("videostream_average_bitrate", it.toInt())
    }
    this.initBufferTime?.let {
        dataCollection.putInt("videostream_init_buffer_time", it.toInt())
    }
    this.initBufferSize?.let {
        dataCollection.putInt("videostream_init_buffer_size", it.toInt())
    }
    this.playbackBufferCount?.let {
        dataCollection.putShort(
            "videostream_playback_buffer_count",
            it.toShort()
        )
    }
    this.playbackBufferTime?.let {
        dataCollection.putInt(
            "videostream_playback_buffer_time",
            it.toInt()
        )
    }
    this.playbackBufferSize?.let {
        dataCollection.putInt(
            "videostream_playback_buffer_size",
            it.toInt()
        )
    }
    this.seekBufferCount?.let {
        // This value is passed without conversion, unlike the other fields, so it must already be
        // a Short for this call to compile.
        dataCollection.putShort("videostream_seek_buffer_count", it)
    }
    this.seekBufferTime?.let {
        dataCollection.putInt("videostream_seek_buffer_time", it.toInt())
    }
    this.seekBufferSize?.let {
        dataCollection.putInt("videostream_seek_buffer_size", it.toInt())
    }
    this.pauseCount?.let {
        dataCollection.putInt("videostream_pause_count", it.toInt())
    }
    this.pauseTime?.let {
        dataCollection.putInt("videostream_pause_time", it.toInt())
    }
    this.seekCount?.let {
        dataCollection.putInt("videostream_seek_count", it.toInt())
    }
    // The same instance that was passed in is returned, so callers can chain further puts on it.
    return dataCollection
}
