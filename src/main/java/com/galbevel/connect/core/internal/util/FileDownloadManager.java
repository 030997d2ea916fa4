/*
 * Keeps one lazily created manager whose DownloadStore, built from the Context passed to the first
 * getInstance call, records downloads by url. Writes lock the manager, while reads go to the store
 * without a lock. unique is a separate helper that drops repeated strings.
 */
package com.galbevel.connect.core.internal.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FileDownloadManager {

  private com.galbevel.connect.core.internal.filemanager.download.storage.DownloadStore store;
  private static FileDownloadManager instance;

  public FileDownloadManager() {
  }

  /**
   * Keeps the first occurrence of each string in order: {"a", "b", "a"} gives {"a", "b"}. Each
   * contains call scans the list, so the cost grows with the square of the length.
   */
  public static String[] unique(String[] strings) {
    List<String> result = new ArrayList<>();
    for (String str : strings) {
      if (!result.contains(str)) {
        result.add(str);
      }
    }

    return result.toArray(new String[result.size()]);
  }

  public static FileDownloadManager getInstance(Context context) {
    // Later calls return the existing manager and ignore their context.
    if (FileDownloadManager.instance == null) {
      FileDownloadManager.instance = new FileDownloadManager(context);
    }

    return FileDownloadManager.instance;
  }

  private FileDownloadManager(Context context) {
    super();
    this.store = new com.galbevel.connect.core.internal.filemanager.download.storage.DownloadStore(context);
  }

  public final void register(com.galbevel.connect.core.internal.filemanager.download.storage.DownloadRecord progress) {
    synchronized (this) {
      this.store.insert(progress);
    }
  }

  public final void remove(String url) {
    synchronized (this) {
      this.store.delete(url);
    }
  }

  public final void update(String url, int status, long progress) {
    synchronized (this) {
      this.store.update(url, status, progress);
    }
  }

  public final void associate(String url, String fileName) {
    synchronized (this) {
      this.store.updateFileName(url, fileName);
    }
  }

  public final List<com.galbevel.connect.core.internal.filemanager.download.storage.DownloadRecord> getAll(String url) {
    // Unlike the writes above, reads take no lock.
    return this.store.query(url);
  }

  public final boolean check(String url, int status) {
    return this.store.hasStatus(url, status);
  }
}
