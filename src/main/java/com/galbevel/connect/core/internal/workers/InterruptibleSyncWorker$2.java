/*
 * A placeholder future that never completes: listeners are dropped without being run, cancel
 * always refuses, both get variants return null at once without blocking, and isDone and
 * isCancelled always report false.
 */
package com.galbevel.connect.core.internal.workers;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

final class InterruptibleSyncWorker$2 implements ListenableFuture {
   @Override
   public final void addListener(Runnable runnable, Executor executor) {
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      return false;
   }

   @Override
   public final Object get() {
      return null;
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) {
      return null;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final boolean isDone() {
      return false;
   }
}
