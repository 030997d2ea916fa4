package common;

/** The top-up tab's host: shows the recurring top-up's details, or the amount choice again. */
public interface TopUpTabListener {
    void showRecurringDetails();

    void selectAmountScreen();

    void returnToAmountScreen();
}
