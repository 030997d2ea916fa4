package o;

import shared.ToolbarConfig;

/**
 * Base of the logging-in settings steps: each names its toolbar title (Cancellable()), which the
 * host shows when the step resumes and whenever the step asks (asInterface()).
 */
public abstract class LoggingInStepFragment extends InjectedPresenterFragment {
    /** The toolbar title's string resource. */
    public abstract int Cancellable();

    @Override
    public void onResume() {
        super.onResume();
        asInterface();
    }

    /** Shows this step's title in the host's toolbar. */
    public void asInterface() {
        if (getActivity() instanceof LoggingInFlowController) {
            ToolbarConfig.Builder builder = new ToolbarConfig.Builder();
            builder.title = getString(Cancellable());
            ((LoggingInFlowController) getActivity()).configureToolbar(new ToolbarConfig(builder));
        }
    }
}
