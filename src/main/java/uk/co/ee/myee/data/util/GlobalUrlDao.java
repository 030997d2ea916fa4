/*
 * Returns a URL string for an integer resource key.
 */
package uk.co.ee.myee.data.util;

public interface GlobalUrlDao {
    String getGlobalUrl(int mappingStringRes);
}
