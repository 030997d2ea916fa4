package uk.co.ee.three_domain_secure_plugin.utils

import com.google.gson.Gson

object JsonUtils {

    /**
     * Converts an object to a JSON [String] using Gson.
     *
     * @return The JSON string representation of the object.
     */
    fun toJsonString(value: Any?): String {
        // Builds a new Gson on each call; a null value gives the text null.
        return Gson().toJson(value)
    }

}
