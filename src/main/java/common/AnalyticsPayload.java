package common;

/** What an analytics state is sent with (a built event). */
public interface AnalyticsPayload {
}
