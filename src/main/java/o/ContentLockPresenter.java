/*
 * Sends the chosen mode as a JSON body to the given content lock link with the signed-in session.
 * The request is bracketed by the screen's _access$001 and k_ calls, and the result is reported
 * through onTransact on success or a_ on failure.
 */
package o;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Sets the line's content lock mode at its link and tells the settings screen (ContentLockUpdatedView). */
public class ContentLockPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public ContentLockPresenter(OkHttpApplication app) {
        this.api = app.api;
        this.session = app.session;
    }

    /**
     * A view must be attached when this is called, and replies are passed on only while a view is
     * still attached.
     */
    public void getDefaultImpl(String contentLockLink, int mode) {
        ContentLockUpdatedView screen = (ContentLockUpdatedView) view;
        screen._access$001();
        // Mode 2 sends {"mode":2}; plain concatenation is enough because mode is an int.
        api.post(contentLockLink, session.onTransact(), "{\"mode\":" + mode + "}", new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view != null) {
                    screen.k_();
                    screen.onTransact();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    screen.k_();
                    screen.a_(error);
                }
            }
        });
    }
}
