package o;

/** Hears the extra-charge groups load: the groups (Cancellable), loading (f_), loaded (e_) and a failure (asInterface). */
public interface ExtraChargeGroupsCallback {
    void Cancellable(ExtraChargeGroups groups);

    void f_();

    void e_();

    void asInterface(Throwable error);
}
