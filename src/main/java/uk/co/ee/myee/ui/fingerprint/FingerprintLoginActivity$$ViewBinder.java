/*
 * Binds the fingerprint image, title text, info text and use-PIN text of a
 * FingerprintLoginActivity layout to its fields, and forwards clicks on the use-PIN text to
 * onUsePinClicked. Each view is found by id in the source and cast into its field. The unbind
 * method sets all four fields back to null.
 */
package uk.co.ee.myee.ui.fingerprint;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class FingerprintLoginActivity$$ViewBinder<T extends FingerprintLoginActivity> implements u632.u2cb {
    @Override
    public final void ˎ(u632.u2ca finder, Object object, KeyEvent.Callback source) {
        final FingerprintLoginActivity target = (FingerprintLoginActivity) object;
        View view;
        view = finder.findRequiredView(source, R.id.fingerprintLogin_fingerprintImageView, "field 'fingerprintImageView'");
        target.fingerprintImageView = finder.castView(view, R.id.fingerprintLogin_fingerprintImageView, "field 'fingerprintImageView'");
        view = finder.findRequiredView(source, R.id.fingerprintLogin_fingerprintTitleTextView, "field 'fingerprintTitleTextView'");
        target.fingerprintTitleTextView = finder.castView(view, R.id.fingerprintLogin_fingerprintTitleTextView, "field 'fingerprintTitleTextView'");
        view = finder.findRequiredView(source, R.id.fingerprintLogin_fingerprintInfoTextView, "field 'fingerprintInfoTextView'");
        target.fingerprintInfoTextView = finder.castView(view, R.id.fingerprintLogin_fingerprintInfoTextView, "field 'fingerprintInfoTextView'");
        // The use-PIN view is both stored in usePinTextView and given the click listener, so one
        // lookup serves both.
        view = finder.findRequiredView(source, 2131624115, "field 'usePinTextView' and method 'onUsePinClicked'");
        target.usePinTextView = finder.castView(view, 2131624115, "field 'usePinTextView'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onUsePinClicked();
            }
        });

    }

    @Override
    public final void ˏ(BaseFragment fragment) {
        // Clears the four view fields so the target no longer refers to the bound views.
        FingerprintLoginActivity target = (FingerprintLoginActivity) (Object) fragment;
        target.fingerprintImageView = null;
        target.fingerprintTitleTextView = null;
        target.fingerprintInfoTextView = null;
        target.usePinTextView = null;
    }
}
