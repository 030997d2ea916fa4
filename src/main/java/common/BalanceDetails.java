package common;

import java.util.Date;
import java.util.List;

/** The line's top-up details: balance, its ceiling, the saved cards, the recurring top-ups and the server's date. */
public class BalanceDetails {
    public double balance;
    public double maxBalance;
    public List<o.Card> cards;
    public List<RecurringTopUp> recurringTopUps;
    public Date date;
}
