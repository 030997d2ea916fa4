package o;

import java.util.List;

/** What an add-on reminder notification shows, and the number and add-ons it is about. */
public final class AddonReminderNotificationState {
    public final String channelId;
    public final String channelName;
    public final String msisdn;
    public final List<String> addonIds;
    public final CharSequence title;
    public final CharSequence text;

    public AddonReminderNotificationState(String channelId, String channelName, String msisdn, List<String> addonIds, CharSequence title, CharSequence text) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.msisdn = msisdn;
        this.addonIds = addonIds;
        this.title = title;
        this.text = text;
    }
}
