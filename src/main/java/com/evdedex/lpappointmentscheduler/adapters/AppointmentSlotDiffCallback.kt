/*
 * Lets DiffUtil match appointment slots by their id, then redraw a matched slot only when the two
 * whole slots are not equal.
 */
package com.evdedex.lpappointmentscheduler.adapters

import androidx.recyclerview.widget.DiffUtil
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot

internal class AppointmentSlotDiffCallback: DiffUtil.ItemCallback<AppointmentSlot>() {

    override fun areItemsTheSame(
            oldItem: AppointmentSlot, newItem: AppointmentSlot
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
            oldItem: AppointmentSlot, newItem: AppointmentSlot
    ): Boolean = oldItem == newItem
}
