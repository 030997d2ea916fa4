package o;

/** The kind of an add-on group or add-on, where its screens treat it apart (partner services), else OTHER. */
public enum resetTouch {
    APPLE_MUSIC, BT_SPORT, BRIT_BOX, MTV_PLAY, AMAZON, OTHER
}
