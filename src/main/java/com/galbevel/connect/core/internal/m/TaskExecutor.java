/*
 * Lazily builds one shared pool of equal core and maximum size and hands it out through the single
 * instance's getExecutor.
 */
package com.galbevel.connect.core.internal.m;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Task executor which holds a single shared thread pool.
 *
 * @see ThreadPoolExecutor
 */
public final class TaskExecutor {

  /**
   * Five threads per processor, clamped to 10..20; 1 processor gives max(5, 10) = 10, and 8 give
   * min(40, 20) = 20.
   */
  private static final int poolSize = Math.min(Math.max(Runtime.getRuntime().availableProcessors() * 5, 10), 20);
  private final ThreadPoolExecutor executor;
  private static TaskExecutor instance;

  public static TaskExecutor getInstance() {
    // Locking the class keeps concurrent first calls from creating two pools.
    synchronized (TaskExecutor.class) {
      if (instance == null) {
        instance = new TaskExecutor();
      }
      return instance;
    }
  }

  private TaskExecutor() {
    // Create ic pool
    executor = new ThreadPoolExecutor(TaskExecutor.poolSize, TaskExecutor.poolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), TaskThreads.FACTORY);
    // With core equal to maximum, idle threads end only because core threads may time out after 30
    // seconds.
    executor.allowCoreThreadTimeOut(true);
  }




  public final ThreadPoolExecutor getExecutor() {
    return executor;
  }

}
