package uk.co.ee.myee.bills.charges.monthly.groupitems;

/**
 * A pack's row of a group's items: when
 * (getDefaultImpl, label asInterface), what priced it, to where, the cost, and for services from
 * other companies the help and code check links.
 */
public class GroupItemRow {
    public final String getDefaultImpl;
    public final CharSequence asInterface;
    public final String getDefaultViewModelProviderFactory;
    public final String getActivityResultRegistry;
    public final CharSequence onTransact;
    public final CharSequence ensureViewModelStore;
    public final CharSequence initViewTreeOwners;

    GroupItemRow(Builder builder) {
        getDefaultImpl = builder.getDefaultImpl;
        asInterface = builder.asInterface;
        getDefaultViewModelProviderFactory = builder.getDefaultViewModelProviderFactory;
        getActivityResultRegistry = builder.getActivityResultRegistry;
        onTransact = builder.onTransact;
        ensureViewModelStore = builder.ensureViewModelStore;
        initViewTreeOwners = builder.initViewTreeOwners;
    }

    public static final class Builder {
        public String getDefaultImpl;
        public CharSequence asInterface;
        public String getDefaultViewModelProviderFactory;
        public String getActivityResultRegistry;
        public CharSequence onTransact;
        public CharSequence ensureViewModelStore;
        public CharSequence initViewTreeOwners;

        public GroupItemRow cancel() {
            return new GroupItemRow(this);
        }
    }
}
