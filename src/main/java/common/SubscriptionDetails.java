package common;

import java.io.Serializable;
import java.util.Map;

/** The line as the pay as you go tab reads it (shared.Subscription): its number and links. */
public interface SubscriptionDetails extends Serializable {
    String getMsisdn();

    Map<String, String> getLinks();
}
