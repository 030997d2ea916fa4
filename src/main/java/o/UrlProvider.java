package o;

import android.app.Activity;

import shared.Links;
import shared.Option;
import shared.Subscription;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.home.CurrentLine;

/**
 * The links of the line the home screen shows, by name ("boosts", "loyalty-stamps", ...). A
 * subscription key (SubscriptionUtils) names the line's own link ("self") when the number is this line's.
 */
public final class UrlProvider {
    private final Activity activity;

    public UrlProvider(Activity activity) {
        this.activity = activity;
    }

    public String getUrl(String key) throws AppUrlMissingException {
        Subscription line = CurrentLine.of(activity);
        String rel = key;
        if (key.startsWith(SubscriptionUtils.PREFIX)) {
            rel = line != null && key.substring(SubscriptionUtils.PREFIX.length()).equals(line.getMsisdn()) ? "self" : null;
        }
        Option<String> link = line == null || rel == null ? Option.empty() : Links.find(line.getLinks(), rel);
        if (!link.isPresent()) {
            throw new AppUrlMissingException(key);
        }
        return link.get();
    }
}
