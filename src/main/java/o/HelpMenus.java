/*
 * Builds help menus as trees of titled rows from string resources: getDefaultImpl picks a layout
 * by the query's section and assembles submenus, help items, web links and rate-the-app rows with
 * the private builders. Help items get their links by looking up their title resource in Links, so
 * the upgrade item carries its upgrade link wherever it appears. Each call builds new objects, so
 * the returned menus share no rows.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * The help menus of each section (getDefaultImpl), the links of a help item by its title
 * (Cancellable.onTransact) and the usual "When can I upgrade?" item (onTransact()).
 */
public class HelpMenus {
    public final Context asInterface;
    public final Links Cancellable;

    public HelpMenus(Context context) {
        this.asInterface = context;
        this.Cancellable = new Links(context);
    }

    /** Links of help items, by the title's string resource. */
    public static final class Links {
        private final Context context;

        Links(Context context) {
            this.context = context;
        }

        public List<Multimaps$TransformedEntriesMultimap$TransformedEntries$1> onTransact(int titleRes) {
            List<Multimaps$TransformedEntriesMultimap$TransformedEntries$1> links = new ArrayList<>();
            // Only the two upgrade titles have a link; any other title gets an empty list, never
            // null.
            if (titleRes == R.string.help_whenCanIUpgradeAndroid_title || titleRes == R.string.help_whenCanIUpgrade_title) {
                links.add(new Multimaps$TransformedEntriesMultimap$TransformedEntries$1(context.getString(R.string.help_upgrade_linkTitle),
                        context.getString(R.string.global_urls_upgrade)));
            }
            return links;
        }
    }

    private Multimaps$TransformedEntriesListMultimap item(int title, int info) {
        // The links are looked up by the same title resource, so the upgrade title yields a
        // one-link list and every other title an empty one.
        return new Multimaps$TransformedEntriesListMultimap(asInterface.getString(title), asInterface.getString(info), null,
                Cancellable.onTransact(title), null, (byte) 0);
    }

    /** The usual upgrade item: when the line can upgrade. */
    public Multimaps$TransformedEntriesListMultimap onTransact() {
        return item(R.string.help_whenCanIUpgrade_title, R.string.help_whenCanIUpgrade_info);
    }

    /** The menu of the section, or null when the section has none. */
    public Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 getDefaultImpl(HelpMenuQuery params) {
        // The section must not be null: a Java switch on a null enum throws NullPointerException.
        switch (params.section) {
            case POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX:
            case PREPAY_L2_USER__SPRINGBOARD_HELP_INDEX:
            case POSTPAY_L2__SETTINGS:
            case PREPAY_L2__SETTINGS:
            case POSTPAY_L2_FAMILY_GIFTING_LEGAL_OWNER__SPRINGBOARD_HELP_INDEX:
            case POSTPAY_L2_FAMILY_GIFTING_END_USER__SPRINGBOARD_HELP_INDEX: {
                Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 root = menu(R.string.help_index_mainHelp);
                Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 bill = menu(R.string.help_yourBill_title);
                bill.items.add(item(R.string.help_understandingBill_title, R.string.help_understandingBill_info));
                root.items.add(bill);
                // Only the two family gifting cases above contain this text, so only they get the
                // gifting row.
                if (params.section.name().contains("FAMILY_GIFTING")) {
                    root.items.add(item(R.string.help_giftingData_title, R.string.help_giftingData_info));
                }
                root.items.add(onTransact());
                // The contact row appears only with a non-empty phone; its info text is formatted
                // with the phone and the opening times, and the opening times may still be null
                // here.
                if (params.phone != null && !params.phone.isEmpty()) {
                    root.items.add(new Multimaps$TransformedEntriesListMultimap(asInterface.getString(R.string.help_contactUs_title),
                            asInterface.getString(R.string.help_contactUs_info, params.phone, params.openingTimes), null,
                            new ArrayList<>(), null, (byte) 0));
                }
                root.items.add(new Multimaps$TransformedEntriesListMultimap$1(asInterface.getString(R.string.help_coverage_title),
                        asInterface.getString(R.string.global_urls_coverage)));
                // Row order is list order: a family gifting section with a phone gets six rows
                // (bill menu, gifting, upgrade, contact, coverage, rate), while a prepay
                // springboard section without a phone gets four.
                root.items.add(rateTheApp());
                return root;
            }
            case POSTPAY_L2__FEEDBACK_HELP:
            case PREPAY_L2__FEEDBACK_HELP: {
                // Feedback sections hold only the rate-the-app row.
                Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 feedback = menu(R.string.help_hub_feedbackSectionViewTitle);
                feedback.items.add(rateTheApp());
                return feedback;
            }
            case SOCIAL_MEDIA_HELP_INDEX: {
                Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 social = menu(R.string.help_socialMedia_title);
                // The community row is a web link built from the community address resource.
                social.items.add(new Multimaps$TransformedEntriesListMultimap$1(asInterface.getString(R.string.help_community_title),
                        asInterface.getString(R.string.global_urls_community)));
                return social;
            }
            case POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS:
            case POSTPAY_L2_END_USER__PLAN_AND_ADDONS:
                // Both plan and add-ons cases share one single-item menu.
                return section(R.string.help_planAndAddonsSection_title, R.string.help_addingAddon_title, R.string.help_addingAddon_info);
            case POSTPAY_L2_IN_LIFE_PLAN_CHANGE_INDEX:
                return section(R.string.help_planChangeSection_title, R.string.help_changingPlan_title, R.string.help_changingPlan_info);
            case PREPAY_L2__PACKS_AND_ADDONS:
                return section(R.string.help_packsAndAddonsSection_title, R.string.help_changingPack_title, R.string.help_changingPack_info);
            default:
                // Any other section has no menu, so callers must handle null.
                return null;
        }
    }

    /** The menu of a screen's own section, with its help item. */
    private Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 section(int title, int itemTitle, int itemInfo) {
        // A menu holding exactly one help item, whose links come from item() as usual.
        Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 section = menu(title);
        section.items.add(item(itemTitle, itemInfo));
        return section;
    }

    Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 menu(int title) {
        return new Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1(asInterface.getString(title));
    }

    Multimaps$MapMultimap$AsMapEntries$1 rateTheApp() {
        // The same title resource fills the first two arguments; the last is a store page address
        // built from this app's package name.
        return new Multimaps$MapMultimap$AsMapEntries$1(asInterface.getString(R.string.help_rateApp_title),
                asInterface.getString(R.string.help_rateApp_title), asInterface.getString(R.string.help_rateApp_info),
                asInterface.getString(R.string.help_rateApp_ctaAccept), asInterface.getString(R.string.help_rateApp_ctaDecline),
                "market://details?id=" + asInterface.getPackageName());
    }
}
