/*
 * Fetches the CSDS map for a brand and reports the result to mCallback. The constructor picks the
 * CSDS host from the brand ID, while execute sends the request with mBrandId and that brand's
 * certificate pinning keys. A stored map that changed is reported as an LpError.CSDS error, an
 * unchanged one as success, and an unverified SSL peer as an invalid certificate.
 */
package com.evdedex.messaging.commands.tasks

import android.content.Context

import com.evdedex.infra.ICallback
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.messaging.R
import com.evdedex.infra.network.http.requests.CSDSRequest
import com.evdedex.messaging.LpError
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.controller.AccountsController
import com.evdedex.messaging.model.AmsConnectionAnalytics

import javax.net.ssl.SSLPeerUnverifiedException

class CsdsTask(context: Context, accountsController: AccountsController, brandId: String) : BaseAmsAccountConnectionTask() {

    companion object {
        private const val TAG = "CsdsTask"
    }

    override fun getName() = "CsdsTask"

    /**
     * Brand IDs starting with "qa" or "le" use the QA host: "qa123" gives csds_qa_url, while "123"
     * gives csds_url. The constructor's brandId is used only for this choice.
     */
    private var csdsDomain: String = if (brandId.startsWith("qa") || brandId.startsWith("le")) {
        context.resources.getString(R.string.csds_qa_url)
    } else {
            with(context.resources.getString(R.string.csds_url)) {
                this
            }
        }
    private val mAccountsController = accountsController

    override fun execute() {
        LPLog.d(TAG, "Running CSDS task...")
        AmsConnectionAnalytics.csdsTaskStart()
        val keys = mAccountsController.getCertificatePinningKeys(mBrandId)

        CSDSRequest(csdsDomain, mBrandId, keys,
            object : ICallback<HashMap<String, String>, Exception> {
                override fun onSuccess(csdsDomain: HashMap<String, String>?) {
                    // setCSDSMap returns true when any stored value changed. The task then ends
                    // with a CSDS error instead of success, and the return keeps onTaskSuccess
                    // from also firing.
                    if (mAccountsController.setCSDSMap(mBrandId, csdsDomain))  {
                        LPLog.d(TAG, "onSuccess: One of the CSDS values had changed. Return error")
                        AmsConnectionAnalytics.csdsTaskEnd()
                        mCallback.onTaskError(TaskType.CSDS, LpError.CSDS,
                            Exception("New CSDS values were set.")
                        )
                        return
                    }
                    AmsConnectionAnalytics.csdsTaskEnd()
                    mCallback.onTaskSuccess()
                }

                override fun onError(error: Exception) {
                    // An unverified SSL peer maps to INVALID_CERTIFICATE, which ConcurrentTasks
                    // forwards even after other failures; every other error is reported as CSDS.
                    if (error is SSLPeerUnverifiedException) {
                        mCallback.onTaskError(TaskType.INVALID_CERTIFICATE, LpError.INVALID_CERTIFICATE, error)
                        return
                    }
                    mCallback.onTaskError(TaskType.CSDS, LpError.CSDS, error)
                }
            }).execute()
    }
}
