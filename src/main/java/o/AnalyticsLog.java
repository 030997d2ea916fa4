package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Where the app's analytics events go. The analytics service itself is not part of the app: each
 * event is logged and kept in order, for the start command and the tests to read.
 */
public final class AnalyticsLog {
    private static final Logger LOGGER = LoggerFactory.getLogger("Analytics");
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsLog() {
    }

    public static void send(String event) {
        LOGGER.info(event);
        EVENTS.add(event);
    }

    public static List<String> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
