/*
 * Binds the base communication manager to a new RequestExecutor, so this manager sends all its
 * requests through that executor with the given configuration.
 */
package com.dynatrace.apm.uem.mobile.android.comm.dt;

import com.dynatrace.apm.uem.mobile.android.CommConfig;
import com.dynatrace.apm.uem.mobile.android.BaseCommunicationManager;

public class DTCommunicationManager extends BaseCommunicationManager {
    protected DTCommunicationManager(CommConfig commConfig) {
        super(new RequestExecutor(), commConfig);
    }
}
