/*
 * One page of the version-upgrade tour, created through getDefaultImpl with the page set and its
 * index stored in arguments. onCreateView reads those arguments back and builds a
 * VersionUpgradePage from fixed resource ids and texts formatted by the injected
 * VersionUpgradePageTexts. It then inflates that page's layout, and onViewCreated binds the views
 * and fills the image, tag and texts from it. onDestroyView releases the unbinder created in
 * onViewCreated.
 */
package uk.co.ee.myee.versionupgrade;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.BindAnim;
import o.VersionUpgradePageTexts;
import o.VersionUpgradePage;
import o.InjectedFragment;
import javax.inject.Inject;

import uk.co.ee.myee.R;

public class VersionUpgradeJourneyItemFragment extends InjectedFragment {
    private static final String EXTRA_EXPERIENCE = "EXTRA_EXPERIENCE";
    private static final String EXTRA_SCREEN_NUMBER = "EXTRA_SCREEN_NUMBER";
    @Inject public VersionUpgradePageTexts Cancellable;
    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_info) TextView txtInfo;
    private BindAnim experience;
    /**
     * Built in onCreateView and read in onViewCreated, so onViewCreated relies on onCreateView
     * having run first for the same view.
     */
    private VersionUpgradePage content;
    private int screenNumber;
    private Unbinder unbinder;

    /**
     * Storing the values in arguments instead of constructor parameters lets the system rebuild
     * the fragment with the same page set and index. The page set must therefore be Serializable.
     */
    public static VersionUpgradeJourneyItemFragment getDefaultImpl(BindAnim experience, int screenNumber) {
        final VersionUpgradeJourneyItemFragment fragment = new VersionUpgradeJourneyItemFragment();
        final Bundle args = new Bundle();
        args.putSerializable(EXTRA_EXPERIENCE, experience);
        args.putInt(EXTRA_SCREEN_NUMBER, screenNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        experience = (BindAnim) getArguments().getSerializable(EXTRA_EXPERIENCE);
        screenNumber = getArguments().getInt(EXTRA_SCREEN_NUMBER);
        // The index comes from the adapter position, which runs from 0 to one less than the list
        // size.
        experience.asInterface.get(screenNumber);
        final VersionUpgradePageTexts texts = Cancellable;
        final Spanned title = texts.Cancellable.Cancellable(texts.cancel.getString(R.string.versionUpgrade_4_42_0_paymLegalOwnerConsumer_screen1_title));
        final Spanned info = texts.Cancellable.Cancellable(texts.cancel.getString(R.string.versionUpgrade_4_42_0_paymLegalOwnerConsumer_screen1_info));
        content = new VersionUpgradePage(R.drawable.vuj_click_to_contact, title, info, R.layout.fragment_version_upgrade_item);
        // The layout id comes from the page object rather than a constant. attachToRoot is false
        // because the fragment manager adds the returned view itself.
        return inflater.inflate(content.getDefaultImpl, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        ivImage.setImageResource(content.onTransact);
        // The tag is "imageTag" plus the index, so the third page gets imageTag2 and each page's
        // image can be found by its own tag.
        ivImage.setTag(new StringBuilder().append("imageTag").append(screenNumber).toString());
        txtTitle.setText(content.cancel);
        txtInfo.setText(content.Cancellable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep views that were destroyed. It
        // requires onViewCreated to have run, or unbinder is null.
        unbinder.unbind();
    }
}
