package shared;

/** Which vouchers the vouchers screen lists. */
public enum VoucherScreen {
    PURCHASED_VOUCHERS_SCREEN
}
