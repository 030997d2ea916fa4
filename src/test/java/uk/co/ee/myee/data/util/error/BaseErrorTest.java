/*
 * Checks how each BaseError subclass routes handleError to an AppErrorScreen, using a Screen that
 * records each call, and how the tracking id is shortened.
 */
package uk.co.ee.myee.data.util.error;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import o.AppErrorScreen;
import o.openPanel;

public class BaseErrorTest {
    /** A screen with its own retry handling records which handling each error asked for. */
    private static final class Screen implements AppErrorScreen {
        /**
         * Handler names in the order they were called.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onGenericError() {
            calls.add("generic");
        }

        @Override
        public void onTryAgain() {
            calls.add("tryAgain");
        }

        @Override
        public void onTryAgainLater() {
            calls.add("tryAgainLater");
        }
    }

    @Test
    public void eachCategoryAsksTheScreenForItsHandling() {
        openPanel cause = new openPanel("failed");
        Screen screen = new Screen();
        // The array's order matches the expected list: the two Refresh errors ask for tryAgain and
        // tryAgainLater, while TryAgainError, TryAgainLaterError and the other three all go to
        // onGenericError.
        for (BaseError error : new BaseError[] {new RefreshTryAgainError(cause, "E1"), new RefreshTryAgainLaterError(cause, "E2"),
                new TryAgainError(cause, "E3"), new TryAgainLaterError(cause, "E4"), new FatalError(cause, "E5"),
                new ForbiddenError(cause, "E6"), new UnknownError(cause, "E7")}) {
            error.handleError(screen);
        }
        assertEquals(List.of("tryAgain", "tryAgainLater", "generic", "generic", "generic", "generic", "generic"), screen.calls);
    }

    @Test
    public void trackingIdKeepsTheLastFiveCharacters() {
        // "ABC123456" keeps its last five characters, "23456"; "AB12" is shorter than five and
        // comes back whole.
        assertEquals("23456", new FatalError(new openPanel("failed"), "ABC123456").getTruncatedTrackingId());
        assertEquals("AB12", new FatalError(new openPanel("failed"), "AB12").getTruncatedTrackingId());
    }
}
