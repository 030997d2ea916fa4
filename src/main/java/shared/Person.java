package shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The logged-in person: name, email and accounts, as the API sends them. */
public class Person implements Serializable {
    private String firstName;
    private String email;
    private ArrayList<Account> accounts = new ArrayList<>();

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public List<Account> getAccounts() {
        return accounts;
    }
}
