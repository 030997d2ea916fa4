package common;

/** The kinds of add-on the details screen treats apart. */
public enum AddonType {
    EE_VIDEO_PASS, MUSIC_PASS, GAMING_PASS, MTV_PLAY, AMAZON, BRIT_BOX, APPLE_MUSIC, BT_SPORT, OTHER
}
