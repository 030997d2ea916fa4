/*
 * The states a connection task moves through; a composite task records one for each sub-task.
 */
package com.evdedex.messaging

enum class TaskExecutionState { CREATED, STARTED, SUCCESS, FAILURE }
