package o;

import java.util.ArrayList;
import java.util.List;

/** A page of a group's itemised charges: the group's type and totals, this page's items and the paging links. */
public class ItemisedChargesPage {
    private String type;
    private Integer totalItems;
    private Long totalDurationSeconds;
    private String totalCostGbp;
    private List<ItemisedCharge> items = new ArrayList<>();
    private ListAnswerPaging paging;

    public String getType() {
        return type;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public Long getTotalDurationSeconds() {
        return totalDurationSeconds;
    }

    public String getTotalCostGbp() {
        return totalCostGbp;
    }

    public List<ItemisedCharge> getItems() {
        return items;
    }

    public ListAnswerPaging getPaging() {
        return paging;
    }
}
