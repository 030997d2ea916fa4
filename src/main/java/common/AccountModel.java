package common;

/** An account a bill belongs to. */
public class AccountModel {
    public final String accountNumber;

    public AccountModel(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
