/*
 * A set of permission strings built on HashSet that can be exported as a JSON array; size, remove
 * and contains simply delegate to HashSet.
 */
package com.bralatro.mcc.api.types

import org.json.JSONArray
import java.util.HashSet

class PermissionsList: HashSet<String>() {

    fun toJsonArray(): JSONArray {
        // Locks on the set itself while copying; other threads are excluded only if they
        // synchronize on it too.
        synchronized(this) {
            var set: JSONArray = JSONArray()
            var iter: Iterator<String> = this.iterator()
            while (iter.hasNext())
            {
                set.put(iter.next())
            }

            return set
        }
    }

    override val size: Int
        get() = super.size

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

}
