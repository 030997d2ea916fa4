package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A line's pay monthly plan: its name (onBackPressed), a description (getLifecycle: there is one; onTransact its
 * title, access$001 its text), the contract rows (getDefaultViewModelProviderFactory), allowances (Cancellable) and
 * payment rows (ComponentActivity), the contract's start (getDefaultImpl) and end (asInterface) dates and length
 * (cancel), the upgrade date text (getSavedStateRegistry), the plan's text lines (onCreate), its name and payment
 * type for analytics (getOnBackPressedDispatcher, getLastCustomNonConfigurationInstance).
 */
public class PostpayPlanContent {
    public CharSequence onBackPressed = "";
    public boolean getLifecycle;
    public CharSequence onTransact = "";
    public CharSequence access$001 = "";
    public List<PlanSectionRow> getDefaultViewModelProviderFactory = new ArrayList<>();
    public List<PlanSectionRow> Cancellable = new ArrayList<>();
    public List<PlanSectionRow> ComponentActivity = new ArrayList<>();
    public String getDefaultImpl;
    public String asInterface;
    public String cancel;
    public CharSequence getSavedStateRegistry;
    public CharSequence onCreate;
    public String getOnBackPressedDispatcher;
    public String getLastCustomNonConfigurationInstance;
}
