package uk.co.ee.myee.data.util.apimapping

/** The API mappings read from one JSON document by [ApiMappingDeserializer]. */
data class ApiMappingResult(val mappings: List<ApiMapping>)
