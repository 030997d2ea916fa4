package shared;

/** Hears the creation of the device's messaging profile. */
public interface ImiProfileListener {
    void onStart();

    void onProfileCreated();

    void onError(Throwable error);

    void onComplete();
}
