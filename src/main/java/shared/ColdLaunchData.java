package shared;

import java.io.Serializable;

/** What the home screen starts with: the person, account and line to show, and the screen to open first. */
public class ColdLaunchData {
    public Person person;
    public Account account;
    public Subscription subscription;
    public PacksResponse packsResponse;
    public Screen initialScreen;
    public Serializable upgrade;
    public TopUpPackViewModel topUpPackViewModel;
    /** How the top-up screen takes the amount (the top-up screen's input type). */
    public Serializable topUpInputType;
    public String addonId;
}
