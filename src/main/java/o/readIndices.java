package o;

/** Back handling of the login screen: the screen's own back behaviour is used. */
public class readIndices {
}
