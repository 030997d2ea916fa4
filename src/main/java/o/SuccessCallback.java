/*
 * Fills the swap screen from a loaded SwapData. It is handed one of the screen's inner views,
 * reaches the outer activity through that view, stores the data on it, then writes both benefits
 * into the screen's views.
 */
package o;

import android.view.View;

import java.lang.reflect.Field;

import uk.co.ee.myee.R;
import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitActivity;

/** Shows the two benefits of a loaded swap on the swap screen and keeps its data for the confirmation. */
public class SuccessCallback implements Consumer<SwapData> {
    private final SwapSmartBenefitActivity.SwapViewImpl view;

    public SuccessCallback(SwapSmartBenefitActivity.SwapViewImpl view) {
        this.view = view;
    }

    /** The screen of one of its views (the inner view's enclosing instance). */
    static SwapSmartBenefitActivity screen(SwapSmartBenefitActivity.SwapViewImpl view) {
        // Reads the inner view's enclosing-instance field by name. A missing field or refused
        // access is rethrown unchecked as IllegalStateException.
        try {
            Field outer = SwapSmartBenefitActivity.SwapViewImpl.class.getDeclaredField("this$0");
            outer.setAccessible(true);
            return (SwapSmartBenefitActivity) outer.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void accept(SwapData data) {
        SwapSmartBenefitActivity screen = screen(view);
        // The data is stored before any view is filled, so it is on the screen once the swap
        // layout appears.
        SwapSmartBenefitActivity.setSwapData(screen, data);
        screen.currentBenefitTitleTextView.setText(data.current.title);
        screen.currentBenefitDescriptionTextView.setText(data.current.description);
        screen.currentBenefitLogoImageView.setImageResource(R.drawable.smart_benefit_logo);
        // With no help link the icon is INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        screen.currentBenefitHelpIcon.setVisibility(data.current.helpUrl != null ? View.VISIBLE : View.INVISIBLE);
        screen.selectedBenefitTitleTextView.setText(data.selected.title);
        screen.selectedBenefitDescriptionTextView.setText(data.selected.description);
        screen.selectedBenefitLogoImageView.setImageResource(R.drawable.smart_benefit_logo);
        screen.selectedBenefitHelpIcon.setVisibility(data.selected.helpUrl != null ? View.VISIBLE : View.INVISIBLE);
        // The layout is shown only after both benefits are written, so it never appears half
        // filled.
        screen.swapBenefitsLayout.setVisibility(View.VISIBLE);
    }
}
