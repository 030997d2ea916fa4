package o;

/** The pack types' host: a type (its id and title) was chosen. */
public interface PackTypesHost {
    void Cancellable(String typeId, String title);
}
