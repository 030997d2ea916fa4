package shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An account as the API sends it: number, status, the user's role, gifting eligibility, the date
 * allowances refresh, whether it is home broadband, links and its lines (subscriptions).
 */
public class Account implements AccountInfo, Serializable, o.setPrefetchVector {
    private String accountNumber;
    /** OPEN, SUSPENDED, CANCELLED, CLOSED or IN_COLLECTIONS. */
    private String status;
    private boolean legalOwner;
    private boolean linkedToLoanAccountGroup;
    /** A home broadband account: it has no mobile lines. */
    private boolean homeBroadband;
    private GiftingEligibility giftingEligibility;
    private String allowanceRefreshDate;
    private HashMap<String, String> links = new HashMap<>();
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public boolean isLegalOwner() {
        return legalOwner;
    }

    /** Whether the account's lines are pay monthly. */
    public boolean isPostpay() {
        for (Subscription line : subscriptions) {
            if (line.isPostpay()) {
                return true;
            }
        }
        return false;
    }

    public boolean isAccountSuspended() {
        return "SUSPENDED".equals(status);
    }

    public boolean isAccountCancelled() {
        return "CANCELLED".equals(status);
    }

    public boolean isAccountClosed() {
        return "CLOSED".equals(status);
    }

    public boolean isAccountInCollections() {
        return "IN_COLLECTIONS".equals(status);
    }

    public boolean isLinkedToLoanAccountGroup() {
        return linkedToLoanAccountGroup;
    }

    public boolean isHomeBroadband() {
        return homeBroadband;
    }

    public String getAllowanceRefreshDate() {
        return allowanceRefreshDate;
    }

    public Map<String, String> getLinks() {
        return links;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /** The account as the screens' domain model; the API's account carries all they read. */
    public Account toAccountDomainModel() {
        return this;
    }

    public GiftingEligibility getGiftingEligibility() {
        return giftingEligibility == null ? GiftingEligibility.NONE : giftingEligibility;
    }
}
