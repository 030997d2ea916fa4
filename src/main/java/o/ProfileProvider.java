package o;

/** The line's profile as the toolbar shows it: its avatar (the default picture, as no contact photo is read here). */
public class ProfileProvider {
    public static final class Profile {
        public final String msisdn;
        public final int avatar;

        Profile(String msisdn, int avatar) {
            this.msisdn = msisdn;
            this.avatar = avatar;
        }
    }

    public Profile getProfile(String msisdn, int defaultAvatar) {
        return new Profile(msisdn, defaultAvatar);
    }
}
