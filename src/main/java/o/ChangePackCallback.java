package o;

/** The pack categories' host: a pack (with the title of its type) was chosen. */
public interface ChangePackCallback {
    void onCategorySelected(String fromProductGroupName, core.SelectedPackData selectedPackData);
}
