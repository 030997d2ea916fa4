package app;

/** Navigator of the gifting screens (nothing of it is called here). */
public class AppNavigator {
}
