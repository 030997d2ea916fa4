package o;

/** The page header for a line: its number, with the avatar. */
public class PrepayInteractor {
    public Header loadHeader(String msisdn, int avatar) {
        return new Header(msisdn, avatar);
    }

    public static final class Header {
        public final String title;
        public final int avatar;

        Header(String title, int avatar) {
            this.title = title;
            this.avatar = avatar;
        }
    }
}
