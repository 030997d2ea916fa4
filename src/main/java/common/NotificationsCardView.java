package common;

/** The notifications card: the card to show, or none. */
public interface NotificationsCardView {
    void showCard(OptionalValue<NotificationsCardItem> item);

    void onError(Throwable error);

    void showLoading();

    void hideLoading();
}
