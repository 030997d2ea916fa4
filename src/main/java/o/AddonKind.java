package o;

/** The kind of an add-on group or add-on, where its screens treat it apart (partner services), else OTHER. */
public enum AddonKind {
    APPLE_MUSIC, BT_SPORT, BRIT_BOX, MTV_PLAY, AMAZON, EE_VIDEO_PASS, MUSIC_PASS, GAMING_PASS, OTHER
}
