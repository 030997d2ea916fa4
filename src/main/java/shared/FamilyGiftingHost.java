package shared;

/** The screen that opens family gifting. */
public interface FamilyGiftingHost {
    void openFamilyGifting();

    void openFamilyGiftingWithRefresh();
}
