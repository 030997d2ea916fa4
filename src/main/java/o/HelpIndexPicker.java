/*
 * Picks the help index section for the screen's line kind: PPP and PREPAY each get their own
 * index, and any other kind, including a null kind, gets the postpay springboard index.
 */
package o;

/** The help index of the line's kind. */
public class HelpIndexPicker {
    public Multimaps$TransformedEntriesMultimap$3 Cancellable(HelpScreenModel model) {
        if (model.onTransact == LinePaymentType.PPP) {
            return Multimaps$TransformedEntriesMultimap$3.PPP_L2_USER__NAVIGATION_HELP_INDEX;
        }
        if (model.onTransact == LinePaymentType.PREPAY) {
            return Multimaps$TransformedEntriesMultimap$3.PREPAY_L2_USER__SPRINGBOARD_HELP_INDEX;
        }
        return Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX;
    }
}
