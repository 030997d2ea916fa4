package o;

/**
 * The avatar shown for a number: its default image, and its tint colour (Cancellable; null for the
 * toolbar's own colour), as the toolbar shows it.
 */
public class NumberAvatarProvider {

    public Avatar getDefaultImpl(String msisdn, int defaultImageRes) {
        return new Avatar(defaultImageRes, null);
    }

    /** A number's avatar. */
    public static final class Avatar {
        public final int imageRes;
        public final Integer Cancellable;

        Avatar(int imageRes, Integer tint) {
            this.imageRes = imageRes;
            this.Cancellable = tint;
        }
    }
}
