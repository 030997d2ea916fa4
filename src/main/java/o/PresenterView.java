package o;

/** A presenter's view: an error, and loading shown or hidden. */
public interface PresenterView {
    void a_(Throwable throwable);

    /** Loading started. */
    void _access$001();

    /** Loading finished. */
    void k_();
}
