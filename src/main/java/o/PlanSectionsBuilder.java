package o;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * Builds the plan page's sections into its list (Cancellable_3): rows of names and values, buttons, and the
 * contract section (kept in onTransact so the add-line offers can be appended to it).
 */
public class PlanSectionsBuilder {
    public final Context getDefaultImpl;
    public final standardHashCode Cancellable_3;
    public final HtmlTextFormatter asInterface;
    public final LayoutInflater cancel;
    public PlanIconSection onTransact;

    public PlanSectionsBuilder(Context context, standardHashCode list, HtmlTextFormatter formatter, LayoutInflater inflater) {
        this.getDefaultImpl = context;
        this.Cancellable_3 = list;
        this.asInterface = formatter;
        this.cancel = inflater;
    }

    /** A row a detail: its name and its value. */
    public List<View> onTransact(List<PlanSectionRow> details) {
        List<View> views = new ArrayList<>();
        for (PlanSectionRow detail : details) {
            View item = cancel.inflate(R.layout.item_plan_detail, null);
            ((TextView) item.findViewById(R.id.nameTextView)).setText(asInterface.Cancellable(detail.asInterface));
            ((TextView) item.findViewById(R.id.valueTextView)).setText(asInterface.Cancellable(detail.getDefaultImpl));
            views.add(item);
        }
        return views;
    }

    /** The contract's rows. */
    public List<View> Cancellable(List<PlanSectionRow> details) {
        return onTransact(details);
    }

    /** A button with the text. */
    public View cancel(String text, View.OnClickListener listener) {
        Button button = new Button(getDefaultImpl);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** The contract section: its rows, then the upgrade information and, when shown, the upgrade button. */
    public void getDefaultImpl(List<PlanSectionRow> details, String information, String cta, boolean showCta,
            View.OnClickListener ctaListener, ExpandablePlanSection.ExpandListener expandListener) {
        Spanned title = asInterface.Cancellable(getDefaultImpl.getString(R.string.paymPlan_paymPlanContract_accordionContractTitle));
        List<View> views = new ArrayList<>(Cancellable(details));
        TextView info = new TextView(getDefaultImpl);
        info.setText(asInterface.Cancellable(information));
        views.add(info);
        if (showCta) {
            views.add(cancel(cta, ctaListener));
        }
        PlanIconSection section = new PlanIconSection(getDefaultImpl, title, R.drawable.ic_contract_aqua, views);
        section.setTag(standardHashCode.Cancellable.CONTRACT_DATES_SECTION);
        section.setExpanded(true);
        section.setExpandListener(expandListener);
        standardHashCode.Cancellable(Cancellable_3, section);
        onTransact = section;
    }

    /** A section of rows (benefits, extras) under its tag; a row tapped opens what it names. */
    public void asInterface(List<PlanSectionRow> details, standardHashCode.Cancellable tag,
            ExpandablePlanSection.ExpandListener expandListener, View.OnClickListener rowListener) {
        int titleRes = tag == standardHashCode.Cancellable.BENEFITS_SECTION ? R.string.paymPlan_paymPlanBenefits_title
                : R.string.paymPlan_paymPlanExtras_title;
        List<View> views = onTransact(details);
        for (View view : views) {
            view.setOnClickListener(rowListener);
        }
        PlanIconSection section = new PlanIconSection(getDefaultImpl,
                asInterface.Cancellable(getDefaultImpl.getString(titleRes)), R.drawable.ic_allowance, views);
        section.setTag(tag);
        section.setExpanded(false);
        section.setExpandListener(expandListener);
        standardHashCode.Cancellable(Cancellable_3, section);
    }
}
