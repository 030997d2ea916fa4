package core;

/** The line's picture for the toolbar: the default avatar, as no contact photo is read here. */
public class AccountService {
    public static final class Avatar {
        public final int image;

        Avatar(int image) {
            this.image = image;
        }
    }

    public Avatar getAvatar(String msisdn, int defaultImage) {
        return new Avatar(defaultImage);
    }
}
