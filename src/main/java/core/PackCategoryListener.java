package core;

/** The categories' host: a pack was chosen, or back (o.ChangePackCallback is the category list's name for it). */
public interface PackCategoryListener extends o.ChangePackCallback {
    void onBack();
}
