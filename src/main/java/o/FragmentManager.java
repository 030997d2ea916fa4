package o;

/** Analytics context data, as the trackers take it. */
public class FragmentManager extends dispatchOnFragmentSaveInstanceState {
    FragmentManager(String channel, String subChannel, String clickstream) {
        super(channel, subChannel, clickstream);
    }
}
