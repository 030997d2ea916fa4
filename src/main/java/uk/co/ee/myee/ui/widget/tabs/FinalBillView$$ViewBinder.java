/*
 * Binds the ten child views of a FinalBillView layout to the view's fields and later sets them
 * back to null. Each lookup pairs a number with a string naming the target field; nine results go
 * through castView before the cast to their widget type, while creditsContainer is stored straight
 * from findRequiredView as a plain View.
 */
package uk.co.ee.myee.ui.widget.tabs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class FinalBillView$$ViewBinder<T extends FinalBillView> implements ViewBinder.Binder
{

    @Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback callback)
    {
        // The object passed in is the FinalBillView being filled; its setters dereference these
        // fields, so each must be assigned here before any of them is called.
        FinalBillView finalbillview = (FinalBillView)obj;
        finalbillview.finalBillContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(callback, 0x7f0e0109, "field 'finalBillContainer'"), 0x7f0e0109, "field 'finalBillContainer'");
        finalbillview.billIcon = (ImageView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e010a, "field 'billIcon'"), 0x7f0e010a, "field 'billIcon'");
        finalbillview.billLabel = (TextView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e010b, "field 'billLabel'"), 0x7f0e010b, "field 'billLabel'");
        finalbillview.billIssueDate = (TextView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e010c, "field 'billIssueDate'"), 0x7f0e010c, "field 'billIssueDate'");
        finalbillview.billAmount = (TextView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e010d, "field 'billAmount'"), 0x7f0e010d, "field 'billAmount'");
        finalbillview.billPaymentMessage = (TextView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e010e, "field 'billPaymentMessage'"), 0x7f0e010e, "field 'billPaymentMessage'");
        finalbillview.billSeeBill = (Button)finder.castView((View)finder.findRequiredView(callback, 0x7f0e010f, "field 'billSeeBill'"), 0x7f0e010f, "field 'billSeeBill'");
        finalbillview.billMakePayment = (Button)finder.castView((View)finder.findRequiredView(callback, 0x7f0e0110, "field 'billMakePayment'"), 0x7f0e0110, "field 'billMakePayment'");
        finalbillview.billCurrentUsage = (Button)finder.castView((View)finder.findRequiredView(callback, 0x7f0e0111, "field 'billCurrentUsage'"), 0x7f0e0111, "field 'billCurrentUsage'");
        // Stored without castView; the field's type is plain View, so the cast here is only to
        // View.
        finalbillview.creditsContainer = (View)finder.findRequiredView(callback, 0x7f0e0112, "field 'creditsContainer'");
    }

    @Override
    public final void unbind(BaseFragment target)
    {
        // Clears all ten fields so the view holds no references to its children after unbinding;
        // any setter called afterwards would dereference null.
        FinalBillView finalbillview = (FinalBillView)(Object)target;
        finalbillview.finalBillContainer = null;
        finalbillview.billIcon = null;
        finalbillview.billLabel = null;
        finalbillview.billIssueDate = null;
        finalbillview.billAmount = null;
        finalbillview.billPaymentMessage = null;
        finalbillview.billSeeBill = null;
        finalbillview.billMakePayment = null;
        finalbillview.billCurrentUsage = null;
        finalbillview.creditsContainer = null;
    }
}
