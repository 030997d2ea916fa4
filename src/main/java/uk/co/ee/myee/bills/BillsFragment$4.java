/*
 * Handles the two buttons of a prompt shown from the bills page. Closing dismisses the dialog it
 * was built with. The action opens the payment page on the web, picking one of two URL resources
 * by checking the config set under "ssoNewStackActions" for "makePayment".
 */
package uk.co.ee.myee.bills;

import java.util.Set;

import common.ActionPrompt;
import common.AnalyticsTracker;
import common.BaseDialogFragment;
import common.BreakToWebHandler;
import common.BreakToWebModel;
import common.EqualsPredicate;
import common.IterableWrapper;
import common.IterableWrapper$2;

import uk.co.ee.myee.R;

public final class BillsFragment$4 implements ActionPrompt.Listener
{

  private BillsFragment     fragment;
  private BaseDialogFragment dialog;

  public BillsFragment$4(BillsFragment fragment, BaseDialogFragment dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onCloseClicked()
  {
    this.dialog.dismiss();
  }

  @Override
  public final void onActionClicked()
  {
    final BreakToWebHandler handler = this.fragment.breakToWebHandler;
    final Set<String> actions = this.fragment.configRepository.config.getStringSet("ssoNewStackActions");
    String nextUrlForSsoModel;
    // the new web stack is used when the config lists the payment action
    if ((actions instanceof IterableWrapper ? ((IterableWrapper) actions) : new IterableWrapper$2(
            actions, actions))
            .anyMatch(new EqualsPredicate("makePayment")))
    {
      nextUrlForSsoModel = this.fragment.getString(R.string.global_urls_breakToMyEEWebNewStack);
    }
    else
    {
      nextUrlForSsoModel = this.fragment.getString(R.string.global_urls_breakToMyEEWeb);
    }
    // The same action name goes into the model whichever URL was chosen, and the model is logged
    // with the analytics tracker before the handler opens it.
    final BreakToWebModel breakToWebModel = new BreakToWebModel(nextUrlForSsoModel, "makePayment");
    AnalyticsTracker.track(breakToWebModel, "breakToWebModel");
    handler.open(breakToWebModel, null);
  }

}
