package core;

/** Shows the allowances page's button. */
public interface CtaView {
    void showCta(CtaModel result);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
