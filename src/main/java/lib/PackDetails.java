package lib;

import common.Allowance;
import common.DialogContent;

/** A pack as the pack screen shows it: title, total, allowances, length, button, rollover warning and the purchase questions. */
public class PackDetails {
    public CharSequence title;
    public CharSequence total;
    public CharSequence totalTitle;
    public Allowance firstAllowance;
    public Allowance secondAllowance;
    public Allowance thirdAllowance;
    public CharSequence packLength;
    public CharSequence buttonText;
    public boolean showRolloverWarning;
    public CharSequence rolloverWarning;
    public CharSequence rolloverSuggestion;
    public boolean boostsExhausted;
    public boolean rolloverDataExhausted;
    /** The first question on buying: with a neutral button when boosts would be lost, else the purchase confirmation itself. */
    public DialogContent boostsDialog;
    public DialogContent confirmationDialog;
}
