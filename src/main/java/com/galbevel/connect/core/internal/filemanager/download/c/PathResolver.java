/*
 * Maps a path and a URL to a destination File.
 */
package com.galbevel.connect.core.internal.filemanager.download.c;

import java.io.File;

public interface PathResolver {

    File resolve(String path, String url);
}
