package uk.co.ee.myee;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "uk.co.ee.myee";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "appstore";
    public static final int VERSION_CODE = 741118;
    public static final String VERSION_NAME = "5.35.0";
}
