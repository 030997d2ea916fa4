package o;

import android.net.Uri;

/** GET of the in-plan allowance summaries of a number (what was used of the plan). */
public class InPlanAllowanceSummariesRequest extends newView<InPlanAllowanceSummaries> {
    private final String msisdn;

    public InPlanAllowanceSummariesRequest(String baseUrl, String channel, String appVersion, String token, String msisdn,
            AlertController$AlertParams$4.Cancellable listener, AlertController$AlertParams$4.asInterface errorListener) {
        super(token, listener, errorListener);
        this.msisdn = msisdn;
    }

    @Override
    protected String path() {
        return "/usage/" + Uri.encode(msisdn) + "/allowances";
    }

    @Override
    protected InPlanAllowanceSummaries parse(String body) {
        return new InPlanAllowanceSummaries(body);
    }
}
