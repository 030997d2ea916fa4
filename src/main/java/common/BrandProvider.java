package common;

/** The brand the app shows (its one brand). */
public class BrandProvider {
    public static final String BRAND = "main";

    public String getBrand() {
        return BRAND;
    }
}
