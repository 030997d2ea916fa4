package shared;

/** Hears the load of the account's gifting summary and details. */
public interface FamilyGiftingCallback {
    void onStart();

    void onSuccess(ResultPair<GiftingSummary, GiftingDetails> response);

    void onError(Throwable error);

    void onComplete();
}
