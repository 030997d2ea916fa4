package o;

/** The recurring top-up details view: the details (getDefaultImpl), or none (asInterface). */
public interface RecurringTopUpDetailsView extends PresenterView {
    void getDefaultImpl(RecurringTopUpDetailsContent content);

    void asInterface();
}
