package o;

/** A built analytics record (channel, clickstream). */
public interface TrackingEvent {
}
