/*
 * Declares an Executor subtype that adds no methods, only a distinct type.
 */
package uk.co.ee.myee.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {}
