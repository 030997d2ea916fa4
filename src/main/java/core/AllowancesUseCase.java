/*
 * Requests the subscriptionId link through the signed-in session and turns the answer into an
 * AllowancesModel tagged with the gifting flag. subscribe only runs that request with the given
 * observer.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Reads the line's allowances from its allowances link (subscriptionId). */
public class AllowancesUseCase {
    private final ApiClient api;
    private final SignedInUserSession session;
    public String subscriptionId;
    public String accountId;
    public boolean dataGifting;

    public AllowancesUseCase(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public SingleTask<AllowancesModel> schedulerPreparedSingle() {
        // Captured at call time so the tag matches the flag when the request was made, even if
        // dataGifting changes before the answer arrives.
        boolean gifting = dataGifting;
        return SingleTask.get(api, subscriptionId, session.onTransact(), answer -> {
            AllowancesModel model = AllowancesModel.from(answer);
            model.dataGifting = gifting;
            return model;
        });
    }

    public void subscribe(SingleTask.Observer<AllowancesModel> observer) {
        schedulerPreparedSingle().subscribe(observer);
    }
}
