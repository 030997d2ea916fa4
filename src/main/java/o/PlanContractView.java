package o;

/** The plan page's contract section as its presenter sees it: the contract data, and a number to call. */
public interface PlanContractView extends PresenterView {
    void asInterface(ContractSectionData contractState);

    void onTransact(String phoneNumber);
}
