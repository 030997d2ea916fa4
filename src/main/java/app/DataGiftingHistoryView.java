package app;

/** View of the gifting history presenter. */
public interface DataGiftingHistoryView extends BaseView {
    void showContent();

    void showHistory(DataGiftingHistoryResult history);
}
