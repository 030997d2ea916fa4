package o;

/**
 * The packs page: loading (getLastCustomNonConfigurationInstance / onTransact()), the line's packs
 * (getDefaultImpl), its current pack with (cancel(pack, preloaded)) or without (cancel(pack)) a next pack, no
 * pack (ComponentActivity), its boosts (cancel(boosts), loading _access$001 / k_) and the errors of the packs
 * (cancel(error)) and of the boosts (onTransact(error)).
 */
public interface PacksScreen extends PresenterView {
    void getLastCustomNonConfigurationInstance();

    void onTransact();

    void getDefaultImpl(LinePacks packs);

    void cancel(CurrentPackCardModel pack);

    void cancel(CurrentPackCardModel pack, boolean preloaded);

    void ComponentActivity();

    void cancel(LineBoosts boosts);

    void cancel(Throwable error);

    void onTransact(Throwable error);
}
