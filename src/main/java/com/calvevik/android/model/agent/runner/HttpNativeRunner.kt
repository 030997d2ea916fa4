/*
 * Combines the runner contract with the interactor lifecycle callbacks, so one object can both
 * start a test and receive the interactor's events for its result type.
 */
package com.calvevik.android.model.agent.runner

import com.calvevik.android.IRunner
import com.calvevik.android.InteractorLifecycleListener
import com.calvevik.android.TestType
import com.calvevik.android.model.agent.runner.properties.ITestProperties
import com.calvevik.android.model.metric.result.IResult

interface HttpNativeRunner<TYPE: TestType, PROPS: ITestProperties, RESULT: IResult>:
    IRunner<TYPE, PROPS, RESULT>,
    InteractorLifecycleListener<RESULT>
