package uk.co.ee.myee.data.util.apimapping

/** One flattened API mapping: a primitive carries [value], an array carries [values]. */
data class ApiMapping(val key: String, val value: String?, val values: List<String>?)
