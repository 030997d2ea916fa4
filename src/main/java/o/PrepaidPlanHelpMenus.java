/*
 * Builds a prepaid plan help menu for a section. The social media section gets its own menu with
 * one community entry that pairs the community title and URL.
 */
package o;

import android.content.Context;

import uk.co.ee.myee.R;

/** The help menus of prepaid plans (PPP), by section. */
public class PrepaidPlanHelpMenus {
    private final HelpMenus menus;

    public PrepaidPlanHelpMenus(Context context) {
        this.menus = new HelpMenus(context);
    }

    public Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 Cancellable(Multimaps$TransformedEntriesMultimap$3 section) {
        if (section == Multimaps$TransformedEntriesMultimap$3.PPP_L2__SOCIAL_MEDIA_HELP_INDEX) {
            Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 social = menus.menu(R.string.help_socialMedia_title);
            social.items.add(new Multimaps$TransformedEntriesListMultimap$1(menus.asInterface.getString(R.string.help_community_title),
                    menus.asInterface.getString(R.string.global_urls_community)));
            return social;
        }
        // Every other section, null included, falls through to the main help menu, which gets two
        // more entries from HelpMenus.
        Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 root = menus.menu(R.string.help_index_mainHelp);
        root.items.add(menus.onTransact());
        root.items.add(menus.rateTheApp());
        return root;
    }
}
