package o;

/** Hears how claiming a free boost ended. */
public interface ClaimCallback extends SectionView {
    void onSuccess();
}
