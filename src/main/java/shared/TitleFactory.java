package shared;

/** Makes a toolbar title. */
public class TitleFactory {
    public CharSequence create(String title) {
        return title;
    }
}
