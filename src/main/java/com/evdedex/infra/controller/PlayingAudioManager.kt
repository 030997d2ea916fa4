/*
 * Keeps the set of AudioPlayable items that are currently playing. Adding through
 * addPlayingAndStopOthers first stops and removes every tracked item, then adds the new one.
 * stopPlaying tells the item to stop before dropping it from the set, while removePlaying only
 * drops it. Each change is logged with the set's size and contents.
 */
package com.evdedex.infra.controller

import com.evdedex.infra.log.LPLog

import java.util.HashSet

class PlayingAudioManager {

    companion object {
        private const val TAG = "PlayingAudioManager"
    }

    /**
     * HashSet ignores duplicates and matches items using AudioPlayable's equals and hashCode.
     */
    val mCurrentlyPlayingList: MutableSet<AudioPlayable> = HashSet()

    private fun addPlaying(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "addPlaying: adding $audioPlayable")
        mCurrentlyPlayingList.add(audioPlayable)
        LPLog.d(TAG, toString())
    }

    fun addPlayingAndStopOthers(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "addPlayingAndStopOthers: adding $audioPlayable")
        stopAllCurrentlyPlaying()
        addPlaying(audioPlayable)
    }

    fun removePlaying(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "removePlaying: removing $audioPlayable")
        // Removing an item that is not in the set does nothing.
        mCurrentlyPlayingList.remove(audioPlayable)
        LPLog.d(TAG, toString())
    }

    fun stopPlaying(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "stopPlaying: stopping and removing $audioPlayable")
        // If the item's stopPlaying throws, the item is not removed and stays in the set.
        audioPlayable.stopPlaying()
        removePlaying(audioPlayable)
    }

    fun stopAllCurrentlyPlaying() {
        // The set is copied first because stopPlaying removes each item; iterating the set
        // directly would throw ConcurrentModificationException.
        for (audioPlayable in mCurrentlyPlayingList.toList()) {
            stopPlaying(audioPlayable)
        }

        LPLog.d(TAG, toString())
    }

    override fun toString(): String {
        return "Currently in list " + mCurrentlyPlayingList.size + " items. " + mCurrentlyPlayingList
    }
}
