package o;

import java.util.List;

/** View of the payment history presenter: the payments made. */
public interface PaymentHistoryView extends PresenterView {
    void asInterface(List<PaymentHistoryEntry> payments);
}
