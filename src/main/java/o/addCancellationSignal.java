package o;

/** Settings pages as analytics names them, by kind of account. */
public enum addCancellationSignal {
    PAYM_SETTINGS,
    PPP_SETTINGS,
    PAYG_SETTINGS
}
