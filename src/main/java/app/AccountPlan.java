package app;

import java.io.Serializable;

/** The account owner's plan: its name, and the kind of user the owner is. */
public class AccountPlan implements Serializable {
    public final String name;
    public final UserType userType;

    public AccountPlan(String name, UserType userType) {
        this.name = name;
        this.userType = userType;
    }
}
