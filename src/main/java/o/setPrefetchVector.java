package o;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** An account as the plan, add-ons and usage pages read it (shared.Account is it). */
public interface setPrefetchVector extends Serializable {
    String getAccountNumber();

    String getAllowanceRefreshDate();

    Map<String, String> getLinks();

    List<? extends RoomSQLiteQuery> getSubscriptions();

    boolean isLegalOwner();
}
