package shared;

/** Time helpers of the home screen. */
public class TimeUtils {
}
