package app;

import java.util.ArrayList;
import java.util.List;

import common.DataGiftingTransaction;

/** The gifts of the history, with the filter choices (legal owner) and orders (end user) offered. */
public class DataGiftingHistoryResult {
    public final List<DataGiftingTransaction> gifts = new ArrayList<>();
    public final List<FilterOption> filterOptions = new ArrayList<>();
    public final List<SortOption> sortOptions = new ArrayList<>();
}
