/*
 * Resolves a URL in two steps: a SparseIntArray maps one string resource id to another, and that
 * id is then loaded from Resources.
 */
package uk.co.ee.myee.data.util.cms;

import android.content.res.Resources;
import android.util.SparseIntArray;

import javax.inject.Inject;
import o.performSave;

import uk.co.ee.myee.data.util.GlobalUrlDao;

public final class CmsGlobalUrlDao implements GlobalUrlDao {
    private final Resources resources;
    private final SparseIntArray urlsDictionary;

    @Inject
    public CmsGlobalUrlDao(performSave helpUrls, Resources resources) {
        this.resources = resources;
        SparseIntArray dictionary = performSave.cancel();
        this.urlsDictionary = dictionary;
    }

    @Override
    public final String getGlobalUrl(int mappingStringRes) {
        // An unmapped key yields 0 from SparseIntArray.get, and getString(0) throws
        // Resources.NotFoundException.
        String url = this.resources.getString(this.urlsDictionary.get(mappingStringRes));
        return url;
    }
}
