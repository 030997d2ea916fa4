/*
 * Holds static null and empty checks for objects, strings, arrays, lists, maps and bundles, each
 * synchronized on the class object. The instance side drives one DownloadStatus through its
 * states. Each instance method sets fields and a DownloadState on that status and then, except
 * start, passes it to the StatusListener's onStatusChanged; start calls the status's own callback
 * instead. The instance methods need the two-argument constructor, since the no-argument one
 * leaves both fields null.
 */
package com.galbevel.connect.core.internal.util;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class DownloadHelper {

  private com.galbevel.connect.core.internal.filemanager.download.task.status.listener.StatusListener store;
  private com.galbevel.connect.core.internal.filemanager.download.task.status.model.DownloadStatus task;

  public DownloadHelper() {
  }

  /**
   * The class lock is reentrant, so checks that call one another, such as isEmptyArray calling
   * isNull, do not block themselves.
   */
  public static <T> boolean isNull(T object) {
    synchronized (DownloadHelper.class) {
      return object == null;
    }
  }

  public static boolean isEmptyString(String str) {
    synchronized (DownloadHelper.class) {
      return TextUtils.isEmpty(str);
    }
  }

  public static <T> boolean isEmptyArray(T[] array) {
    synchronized (DownloadHelper.class) {
      // The null test runs first, so array.length is never read from a null array.
      return isNull(array) || array.length == 0;
    }
  }

  private static <T> boolean isEmptyList(List<T> list) {
    synchronized (DownloadHelper.class) {
      return isNull(list) || list.size() == 0;
    }
  }

  public static <T> boolean isNotNull(T object) {
    synchronized (DownloadHelper.class) {
      return !isNull(object);
    }
  }

  public static boolean isNotEmptyString(String str) {
    synchronized (DownloadHelper.class) {
      return !isEmptyString(str);
    }
  }

  public static <T> boolean isNotEmptyArray(T[] array) {
    synchronized (DownloadHelper.class) {
      return !isEmptyArray(array);
    }
  }

  public static <T> boolean isNotEmptyList(List<T> list) {
    synchronized (DownloadHelper.class) {
      return !isEmptyList(list);
    }
  }

  public static boolean isEmptyMap(Map<?, ?> map) {
    synchronized (DownloadHelper.class) {
      // Null and empty maps both count as empty.
      return map == null || map.isEmpty();
    }
  }

  public static boolean isNonEmptyBundle(Bundle bundle) {
    synchronized (DownloadHelper.class) {
      // The opposite sense of the other empty checks: true only for a non-null bundle with at
      // least one entry.
      return bundle != null && !bundle.isEmpty();
    }
  }

  public DownloadHelper(com.galbevel.connect.core.internal.filemanager.download.task.status.listener.StatusListener store, com.galbevel.connect.core.internal.filemanager.download.chunk.DownloadChunk chunk) {
    super();

    this.store = store;

    // Each helper owns a fresh status object, and the listener receives that same object on every
    // change.
    this.task = new com.galbevel.connect.core.internal.filemanager.download.task.status.model.DownloadStatus();
    this.task.setChunk(chunk);
  }

  public final void start() {
    // Notifies through the status's callback rather than the listener, so listeners see no STARTED
    // change.
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.STARTED);
    this.task.getCallback().onStart();
  }

  public final void finish() {
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.COMPLETED);
    this.store.onStatusChanged(this.task);
  }

  /**
   * Size and outcome are stored before the state and the notification, so the listener reads them
   * together with IN_PROGRESS.
   */
  public final void setProgress(long size, boolean success) {
    this.task.setDownloadedSize(size);
    this.task.setSuccess(success);
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.IN_PROGRESS);
    this.store.onStatusChanged(this.task);
  }

  public final void setSource(com.galbevel.connect.core.internal.filemanager.download.request.DownloadRequest source) {
    this.task.setRequest(source);
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.CONNECTED);
    this.store.onStatusChanged(this.task);
  }

  /**
   * The same PENDING state and notification as begin.
   */
  public final void resume() {
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.PENDING);
    this.store.onStatusChanged(this.task);
  }

  public final void setRange(long rangeStart, long rangeEnd, int chunkLength) {
    // Range and length are written first, so a listener reacting to CHUNKED sees the whole range.
    this.task.setRangeStart(rangeStart);
    this.task.setRangeEnd(rangeEnd);
    this.task.setChunkLength(chunkLength);
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.CHUNKED);
    this.store.onStatusChanged(this.task);
  }

  public final void setFile(File file) {
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.FILE_CREATED);
    this.task.setFile(file);
    this.store.onStatusChanged(this.task);
  }

  public final void prepare() {
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.PREPARING);
    this.store.onStatusChanged(this.task);
  }

  public final void begin() {
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.PENDING);
    this.store.onStatusChanged(this.task);
  }

  /**
   * The same effect as setSource: stores the request and reports CONNECTED.
   */
  public final void setRequest(com.galbevel.connect.core.internal.filemanager.download.request.DownloadRequest request) {
    this.task.setRequest(request);
    this.task.setState(com.galbevel.connect.core.internal.filemanager.download.state.DownloadState.CONNECTED);
    this.store.onStatusChanged(this.task);
  }
}
