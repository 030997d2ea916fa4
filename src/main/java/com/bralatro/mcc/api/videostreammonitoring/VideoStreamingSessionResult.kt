/*
 * Holds the metrics of one video streaming session and renders them as a multi-line text report
 * through toString. Every field starts null and stays null until a caller sets it, and the class
 * itself never assigns any of them. toString prints unset fields as the text null rather than
 * skipping them, with sequencePosition the one exception. It groups fields into blocks separated
 * by blank lines and appends a label to sequencePosition and closeReason when their values match
 * known codes.
 */
package com.bralatro.mcc.api.videostreammonitoring

class VideoStreamingSessionResult {

    var sessionUid: String? = null

    var sequenceNumber: Int? = null

    var sequenceDuration: Int? = null

    /**
     * Only the values 1, 2 and 3 get a report line, labelled START, DURING and END.
     */
    var sequencePosition: Byte? = null

    /**
     * toString prints this beside a fixed legend of 1 audio, 2 video and 3 audio and video,
     * whatever value it holds.
     */
    var mediaType: Byte? = null

    var mediaStreamType: Byte? = null

    var mediaDuration: Int? = null

    var videoWidth: Int? = null

    var videoHeight: Int? = null

    var videoFramerate: Short? = null

    var videoBitrate: Int? = null

    var audioSamplingRate: Int? = null

    var audioNumOfChannels: Short? = null

    var audioBitrate: Int? = null

    var initBufferTime: Int? = null

    var initBufferSize: Int? = null

    var playbackPosition: Int? = null

    var averageBitrate: Int? = null

    var playbackBufferCount: Short? = null

    var playbackBufferTime: Int? = null

    var playbackBufferSize: Int? = null

    var seekBufferCount: Short? = null

    var seekBufferTime: Int? = null

    var seekBufferSize: Int? = null

    var pauseCount: Int? = null

    var pauseTime: Int? = null

    var seekCount: Int? = null

    /**
     * toString labels -1, 1, 2, 3 and 4 with a close-reason name, and prints any other value bare.
     */
    var closeReason: Int? = null

    override fun toString(): String {
        // Built by repeated concatenation; each += produces a new String rather than changing the
        // old one.
        var resultString = "--Results--\n"
        // String.plus takes Any?, so an unset field is appended as the text null, for example "
        // sessionID:            null".
        resultString += " sessionID:            ".plus(sessionUid).plus("\n")

        resultString += " sequenceNumber:       ".plus(sequenceNumber).plus("\n")
        resultString += " sequenceDuration:     ".plus(sequenceDuration).plus("\n")
        // With any value other than 1 to 3, or with null, no branch matches and the
        // sequencePosition line is left out of the report, unlike every other field.
        if (sequencePosition != null && sequencePosition?.toInt() == 1) {
            resultString += " sequencePosition:    ".plus(sequencePosition)
                .plus(" SEQUENCE_POSITION_START\n")
        } else if (sequencePosition != null && sequencePosition?.toInt() == 2) {
            resultString += " sequencePosition:    ".plus(sequencePosition)
                .plus(" SEQUENCE_POSITION_DURING\n")
        } else if (sequencePosition != null && sequencePosition?.toInt() == 3) {
            resultString += " sequencePosition:    ".plus(sequencePosition)
                .plus(" SEQUENCE_POSITION_END\n")
        }

        resultString += "\n"
        // The legend text is fixed, so a mediaType of 7 still prints 7 followed by the same
        // possible-values hint.
        resultString += " media_type            ".plus(mediaType)
            .plus(" possible vals: 1-audio 2-video 3-audio&video\n")
        resultString +=
            " media_stream_type     ".plus(mediaStreamType).plus(" possible vals: 1-OnDemand 2-Live\n")
        resultString += " media_duration:       ".plus(mediaDuration).plus("\n")


        resultString += "\n"
        resultString += " video_width:          ".plus(videoWidth).plus("\n")
        resultString += " video_height:         ".plus(videoHeight).plus("\n")
        resultString += " video_framerate:      ".plus(videoFramerate).plus("\n")
        resultString += " video_bitrate:        ".plus(videoBitrate).plus("\n")

        resultString += "\n"
        resultString += " audio_sampling_rate:  ".plus(audioSamplingRate).plus("\n")
        resultString += " audio_num_of_channels:".plus(audioNumOfChannels).plus("\n")
        resultString += " audio_bitrate:        ".plus(audioBitrate).plus("\n")

        resultString += "\n"
        resultString += "init_buffer_time      ".plus(initBufferTime).plus("\n")
        resultString += "init_buffer_size      ".plus(initBufferSize).plus("\n")

        resultString += "\n"
        resultString += " playback_position:   ".plus(playbackPosition).plus("\n")
        resultString += " average_bitrate:     ".plus(averageBitrate).plus("\n")

        resultString += "\n"
        resultString += "playback_buffer_count ".plus(playbackBufferCount).plus("\n")
        resultString += "playback_buffer_time  ".plus(playbackBufferTime).plus("\n")
        resultString += "playback_buffer_size  ".plus(playbackBufferSize).plus("\n")

        resultString += "\n"
        resultString += "seek_buffer_count     ".plus(seekBufferCount).plus("\n")
        resultString += "seek_buffer_time      ".plus(seekBufferTime).plus("\n")
        resultString += "seek_buffer_size      ".plus(seekBufferSize).plus("\n")

        resultString += "\n"
        resultString += " pause_count:         ".plus(pauseCount).plus("\n")

        resultString += " pause_time:          ".plus(pauseTime).plus("\n")

        resultString += " seek_count:          ".plus(seekCount).plus("\n")

        resultString += "\n"
        // closeReason 2 yields " close_reason:        2  PLAYER_CLOSE_REASON_EOC", while 5 yields
        // just the number and null yields "null", both with no suffix.
        resultString += " close_reason:        ".plus(closeReason).plus(
            if (closeReason != null && closeReason == -1) "  PLAYER_CLOSE_REASON_NONE"
            else if (closeReason != null && closeReason == 4) "  PLAYER_CLOSE_REASON_OTHER"
            else if (closeReason != null && closeReason == 1) "  PLAYER_CLOSE_REASON_QUIT"
            else if (closeReason != null && closeReason == 2) "  PLAYER_CLOSE_REASON_EOC"
            else if (closeReason != null && closeReason == 3) "  PLAYER_CLOSE_REASON_DATA_TIMEOUT"
            else ""
        ).plus("\n")

        // The report ends with a single dash and no trailing newline.
        resultString += "-"

        return resultString
    }
}
