package core;

/** The pack types' host: a type was chosen (o.PackTypesHost is the type list's name for it). */
public interface PackTypeIndexListener extends o.PackTypesHost {
    void showPackTypeCategory(String fromProductGroupDescription);

    @Override
    default void Cancellable(String typeId, String title) {
        showPackTypeCategory(title);
    }
}
