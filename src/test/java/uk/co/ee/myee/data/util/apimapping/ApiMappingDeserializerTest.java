/*
 * Checks that ApiMappingDeserializer flattens a nested JSON object into one ApiMapping per leaf,
 * in document order.
 */
package uk.co.ee.myee.data.util.apimapping;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;

import java.util.List;

import org.junit.Test;

public class ApiMappingDeserializerTest {
    @Test
    public void flattensNestedKeysWithUnderscoresAndArraysIntoLists() {
        ApiMappingResult result = new GsonBuilder()
                .registerTypeAdapter(ApiMappingResult.class, new ApiMappingDeserializer())
                .create()
                .fromJson("{\"top\":\"1\",\"a\":{\"b-c\":\"x\",\"list\":[\"p\",\"q\"]}}", ApiMappingResult.class);

        // Keys are joined with "_" and the hyphen becomes "_", so a → b-c gives "a_b_c"; a string
        // leaf fills the value and an array fills the list, leaving the other null.
        assertEquals(List.of(
                new ApiMapping("top", "1", null),
                new ApiMapping("a_b_c", "x", null),
                new ApiMapping("a_list", null, List.of("p", "q"))), result.getMappings());
    }
}
