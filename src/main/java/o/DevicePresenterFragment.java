package o;

/** Base of the fragments with a device presenter (this build's name): attaches the view to it. */
public abstract class DevicePresenterFragment extends InjectedPresenterFragment {
    public void cancel(LineDeviceView view, NumberDevicePresenter presenter) {
        presenter.attach(view);
    }

    /** Attaches a free boosts section's view to the section's loader. */
    public <V extends uk.co.ee.myee.boosts.FreeBoostsSection.View> void cancel(V view, uk.co.ee.myee.boosts.FreeBoostsSection<V> section) {
        section.bind(view, this);
    }
}
