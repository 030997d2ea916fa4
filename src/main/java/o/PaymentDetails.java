package o;

/** The payment check-and-confirm makes: amount, card brand and digits, and whether it is a recurring subscription. */
public class PaymentDetails extends TopUpViewModel {
    public CardState.Brand brand;
    public String lastFourDigits;
    public boolean subscription;
}
