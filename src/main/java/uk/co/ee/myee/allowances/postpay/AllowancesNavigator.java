/*
 * Handles navigation-row clicks from the allowances list: an item click opens the
 * NavigationIntents screen for the fragment's msisdn, and link and break-to clicks do nothing.
 */
package uk.co.ee.myee.allowances.postpay;

import android.content.Context;

import core.BreakToModel;
import core.NavigationIntents;
import core.NavigationListener;
import core.Navigator;

final class AllowancesNavigator implements NavigationListener {
    private AllowancesFragment fragment;

    AllowancesNavigator(AllowancesFragment allowancesFragment) {
        fragment = allowancesFragment;
    }

    @Override
    public final void onItemClick(int requestCode) {
        Navigator navigator = fragment.navigator;
        String msisdn = fragment.msisdn;
        Context context = navigator.activity;
        context.startActivity(NavigationIntents.createIntent(context, msisdn));
    }

    @Override
    public final void onLinkClick(String term, String text) {}

    @Override
    public final void onBreakToClick(BreakToModel breakTo) {}
}
