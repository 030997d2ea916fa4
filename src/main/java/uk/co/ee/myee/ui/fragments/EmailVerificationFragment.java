/*
 * Shows a check-your-inbox screen for an email address that is not yet verified, and lets the user
 * resend the message, switch to another address or check whether verification has happened.
 * newInstance packs the address and a Person into the arguments, and onViewCreated reads them back
 * after view binding. The three click handlers send requests through the injected requestQueue.
 * Replies come back to the two inner callbacks, which either rewrite emailSentView or tell the
 * host activity that the email is verified. onDestroyView cancels the class-tagged resend requests
 * before it unbinds the views.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import common.Allowance;
import common.AnalyticsHolder;
import common.AppToolbar;
import common.BindView;
import common.FragmentComponent;
import common.Inject;
import common.NoCacheRequest;
import common.NotificationDialog;
import common.OnClick;
import common.PackUtils;
import common.Person;
import common.SendEmailRequest;
import common.UserExistsDialog;
import common.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.error.ErrorDialogHost;

public class EmailVerificationFragment extends BaseFragment {
    static final Logger LOGGER = LoggerFactory.getLogger("SettingsEmailVerificationFragment");

    @Inject
    AnalyticsHolder cache;
    @BindView
    TextView emailSentView;

    @Inject
    Gson gson;
    /**
     * Never null after onViewCreated, because a missing argument becomes an empty string. That
     * value is then used in the screen text and in the user-exists dialog.
     */
    private String emailAddress;
    @Inject
    HttpClient2<ApiService> requestQueue;
    /**
     * Read from the arguments in onViewCreated. sendAgainButton calls person.getId(), so a null
     * PERSON_KEY argument makes that click throw.
     */
    private Person person;

    /**
     * The EMAIL_KEY and PERSON_KEY keys written here must match the reads in onViewCreated.
     */
    public static EmailVerificationFragment newInstance(String param1, Person param2) {
        EmailVerificationFragment fragment = new EmailVerificationFragment();

        Bundle extras = new Bundle();
        extras.putString("EMAIL_KEY", param1);
        extras.putSerializable("PERSON_KEY", param2);
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(0x7f04007a, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that emailSentView is set before the text below is written to it.
        ViewBinder.bind(this, view);
        Bundle args = getArguments();

        emailAddress = args.getString("EMAIL_KEY");
        person = (Person)args.getSerializable("PERSON_KEY");

        if (emailAddress == null) {
            emailAddress = "";
        }

        // if no state being restored
        if (savedInstanceState == null) {
            emailSentView.setText(cmsStrings.format(getStringRes(R.string.login_checkInboxNotification_infoUnverifiedEmail), new String[]{emailAddress}));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a SpringboardL2Activity host gets its drawer set up, here with a null toolbar. Any
        // other host is left alone.
        if (getActivity() instanceof SpringboardL2Activity) {
            SpringboardL2Activity a = (SpringboardL2Activity)getActivity();
            a.setupDrawer((AppToolbar) null);
        }
    }

    @OnClick
    void sendToDifferentEmail() {
        // Builds a two-button dialog from title, accept and decline strings, passing null as the
        // second argument. The effect of each button is left to DifferentEmailClickListener, which
        // is handed the dialog.
        NotificationDialog dialog =
                NotificationDialog.newInstance(getStringRes(R.string.notifications_webBreakOutChangeEmail_title),
                        null,
                        getStringRes(R.string.notifications_webBreakOutChangeEmail_ctaAccept),
                        getStringRes(R.string.notifications_webBreakOutChangeEmail_ctaDecline));
        dialog.setListener(new DifferentEmailClickListener(this, dialog));

        dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }

    @OnClick
    void sendAgainButton() {
        SendEmailCallback callback = new SendEmailCallback();
        // Resending needs an allowance named email-verification-requests for this person. If
        // PackUtils finds none, the click sends nothing and shows no feedback.
        Allowance allowance = PackUtils.findAllowance(person.getId(), "email-verification-requests");
        if (allowance != null) {
            SendEmailRequest request = new SendEmailRequest(gson, cache, allowance.getId(), callback, callback);
            // Tagged with the Class object so cancelAll(getClass()) in onDestroyView matches it.
            request.setTag(getClass());
            requestQueue.add(request);
        }
    }

    @OnClick
    void verifiedEmailButton() {
        VerifiedEmailCallback callback = new VerifiedEmailCallback();
        NoCacheRequest request = new NoCacheRequest(gson, cache, callback, callback);
        // Tagged with the class name String, not the Class object, so cancelAll(getClass()) in
        // onDestroyView does not match this request.
        request.setTag(getClass().getName());
        // The standard no-cache header asks for a fresh answer, so a verification completed
        // moments ago can be seen.
        request.addHeader("Cache-control", "no-cache");
        requestQueue.flush();
        requestQueue.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops requests tagged with this class, so no reply reaches the views unbound below.
        requestQueue.cancelAll(getClass());
        ViewBinder.unbind(this);
    }

    @Override
    protected final void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Handles the resend reply. A success rewrites emailSentView with the resend text for the same
     * address, and a failure either rechecks verification or offers the user-exists dialog.
     */
    public final class SendEmailCallback extends ApiCallback implements ResponseListener {

        private SendEmailCallback() {}

        @Override
        public final void onErrorResponse(VolleyError error, ApiResponse response) {
            // An HTTP 400 leads to verifiedEmailButton, which sends a fresh status request. Any
            // other failure, including one without a network response such as a timeout, shows
            // UserExistsDialog for the current address.
            if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                verifiedEmailButton();
            } else {
                UserExistsDialog dialog = UserExistsDialog.newInstance(emailAddress);
                dialog.setListener(new UserExistsDialogListener(this, dialog));
                dialog.show(getFragmentManager(), "user_exists_dialog");
            }

            error.getLocalizedMessage();
        }

        @Override
        public final void onResponse(ApiResponse response, boolean isCache) {
            emailSentView.setText(cmsStrings.format(getStringRes(R.string.login_checkInboxNotification_infoResendEmail), new String[]{emailAddress}));
        }
    }

    /**
     * Casts the reply to Person and calls onEmailVerified only when that email is verified and the
     * host is an ErrorDialogHost. An unverified reply, an error or any other host changes nothing.
     */
    final class VerifiedEmailCallback extends ApiCallback implements ResponseListener {
        /**
         * Set in the constructor to the enclosing fragment and used to reach its activity when the
         * reply arrives.
         */
        private EmailVerificationFragment owner;

        @Override
        public final void onResponse(ApiResponse response, boolean isCache) {
            Person person = (Person) response;
            // Because this request is not cancelled in onDestroyView, the reply can arrive after
            // the fragment has detached. In that case getActivity() returns null, the instanceof
            // test fails and nothing happens.
            if (person.isEmailVerified() && owner.getActivity() instanceof ErrorDialogHost) {
                ((ErrorDialogHost) owner.getActivity()).onEmailVerified();
            }
        }

        @Override
        public final void onErrorResponse(VolleyError error, ApiResponse response) {
            error.getLocalizedMessage();
        }

        private VerifiedEmailCallback() {
            super();
            owner = EmailVerificationFragment.this;
        }
    }
}
