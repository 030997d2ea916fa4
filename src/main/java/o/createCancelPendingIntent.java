package o;

import java.io.Serializable;
import java.util.HashMap;

/** Custom tags of a push message, handed to the launcher as the "pushCustomTags" extra. */
public class createCancelPendingIntent extends HashMap<String, String> implements Serializable {
}
