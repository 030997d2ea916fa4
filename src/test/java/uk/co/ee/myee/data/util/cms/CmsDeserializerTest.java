/*
 * Runs CmsDeserializer directly on a parsed JSON tree and checks the flattened entries: nested
 * keys joined with "_", hyphens turned into "_", "-android" keys kept without their suffix, and
 * "-ios" keys dropped.
 */
package uk.co.ee.myee.data.util.cms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import o.FlattenedCmsContent;
import o.FlattenedCmsEntry;
import o.getActionView;

public class CmsDeserializerTest {
    @Test
    public void flattensTheTreeForAndroidSkippingIosKeys() {
        FlattenedCmsContent content = (FlattenedCmsContent) new CmsDeserializer().onTransact(getActionView.from(JsonParser.parseString(
                "{\"home\":{\"title-android\":\"Hi\",\"title-ios\":\"Hello\",\"tips\":[\"one\",\"two\"]},\"top-level\":\"x\"}")),
                FlattenedCmsContent.class, null);

        List<String> paths = new ArrayList<>();
        for (FlattenedCmsEntry entry : content.entries) {
            paths.add(entry.path);
        }
        // "title-android" becomes "home_title", "title-ios" leaves no entry, and "top-level"
        // becomes "top_level"; entries keep document order.
        assertEquals(List.of("home_title", "home_tips", "top_level"), paths);
        assertEquals("Hi", content.entries.get(0).value);
        // An array entry has no single value; its items go into values.
        assertNull(content.entries.get(1).value);
        assertArrayEquals(new String[] {"one", "two"}, content.entries.get(1).values);
        assertEquals("x", content.entries.get(2).value);
    }
}
