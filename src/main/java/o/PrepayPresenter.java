package o;

/** The packs and add-ons page's presenter (its loads run through PresenterWrapper). */
public class PrepayPresenter {
}
