package o;

/** The analytics events of the top-up journey. */
public enum AnalyticsEvents {
    EVENT_PAYG_TOPUP_SUCCESS,
    EVENT_PAYG_TOPUP_BUY_PACK_SUCCESS
}
