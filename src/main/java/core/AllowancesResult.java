package core;

/** The allowances and the additional allowances, loaded together. */
public class AllowancesResult {
    public final AllowancesModel allowances;
    public final AdditionalAllowancesModel additionalAllowances;

    public AllowancesResult(AllowancesModel allowances, AdditionalAllowancesModel additionalAllowances) {
        this.allowances = allowances;
        this.additionalAllowances = additionalAllowances;
    }
}
