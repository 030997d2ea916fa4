/*
 * Binds the five views of a FingerprintEnabledActivity layout to its fields, and hooks the use-PIN
 * text and the OK button to onUsePinClicked and onOkClicked. The bind method looks up each view by
 * id in the source and casts it into the matching field. For the two clickable views it also
 * attaches a listener that forwards the click to the target. The unbind method sets all five
 * fields back to null.
 */
package uk.co.ee.myee.ui.fingerprint;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class FingerprintEnabledActivity$$ViewBinder<T extends FingerprintEnabledActivity> implements u632.u2cb {
    @Override
    public final void ˎ(u632.u2ca finder, Object object, KeyEvent.Callback source) {
        final FingerprintEnabledActivity target = (FingerprintEnabledActivity) object;
        View view;
        view = finder.findRequiredView(source, R.id.fingerprintEnabled_imageView, "field 'headerImageView'");
        target.headerImageView = finder.castView(view, R.id.fingerprintEnabled_imageView, "field 'headerImageView'");
        view = finder.findRequiredView(source, R.id.fingerprintEnabled_titleTextView, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.fingerprintEnabled_titleTextView, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.fingerprintEnabled_infoTextView, "field 'infoTextView'");
        target.infoTextView = finder.castView(view, R.id.fingerprintEnabled_infoTextView, "field 'infoTextView'");
        // This view is both stored in a field and given a click listener, so its description
        // string names both uses.
        view = finder.findRequiredView(source, R.id.fingerprintEnabled_usePinTextView, "field 'usePinTextView' and method 'onUsePinClicked'");
        target.usePinTextView = finder.castView(view, R.id.fingerprintEnabled_usePinTextView, "field 'usePinTextView'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onUsePinClicked();
            }
        });

        // Same pattern as the use-PIN view: the OK button is stored and then wired to onOkClicked.
        view = finder.findRequiredView(source, R.id.fingerprintEnabled_okButton, "field 'okButton' and method 'onOkClicked'");
        target.okButton = finder.castView(view, R.id.fingerprintEnabled_okButton, "field 'okButton'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onOkClicked();
            }
        });

    }

    @Override
    public final void ˏ(BaseFragment fragment) {
        // The parameter is cast through Object to the activity type, so the instance passed in
        // must be the FingerprintEnabledActivity that was bound.
        FingerprintEnabledActivity target = (FingerprintEnabledActivity) (Object) fragment;
        // Clearing the fields drops the target's references to the bound views after unbinding.
        target.headerImageView = null;
        target.titleTextView = null;
        target.infoTextView = null;
        target.usePinTextView = null;
        target.okButton = null;
    }
}
