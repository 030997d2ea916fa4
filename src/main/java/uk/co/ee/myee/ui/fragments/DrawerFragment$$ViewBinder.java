/*
 * Connects DrawerFragment's view fields and handler methods to the views of an inflated layout.
 * bind looks up each view by resource id through the supplied finder and casts it to the field's
 * type. It stores the view on the fragment and attaches listeners that forward clicks and check
 * changes to the fragment's handler methods. unbind clears the same fields again, so it pairs with
 * an earlier bind on the same fragment, while the listeners stay attached to the views.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import o.RecyclerView;
import o.ViewBinder;

import uk.co.ee.myee.R;

public class DrawerFragment$$ViewBinder<T extends DrawerFragment> implements ViewBinder.Binder {
    public DrawerFragment$$ViewBinder() {
    }

    /**
     * target must be a DrawerFragment, and source is passed to every lookup as the place the
     * finder searches; the description strings name the field and method each view is meant for.
     */
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // Declared final so the anonymous listeners below can capture it; every listener calls
        // back into this same fragment instance.
        final DrawerFragment fragment = (DrawerFragment) target;
        fragment.greeting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtGreeting, "field 'greeting'"), R.id.txtGreeting, "field 'greeting'");
        fragment.accountNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAccountNumber, "field 'accountNumber'"), R.id.txtAccountNumber, "field 'accountNumber'");
        // The found view is held in a local because it is used twice: once cast into the addNumber
        // field, once to attach the click listener that calls onAddClicked.
        View view = (View) finder.findRequiredView(source, R.id.addNumber, "field 'addNumber' and method 'onAddClicked'");
        fragment.addNumber = (TextView) finder.castView(view, R.id.addNumber, "field 'addNumber'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fragment.onAddClicked();
            }
        });
        fragment.txtCurrentlyManaging = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCurrentlyManaging, "field 'txtCurrentlyManaging'"), R.id.txtCurrentlyManaging, "field 'txtCurrentlyManaging'");
        fragment.contactImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.contactImage, "field 'contactImage'"), R.id.contactImage, "field 'contactImage'");
        fragment.txtDeviceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDeviceName, "field 'txtDeviceName'"), R.id.txtDeviceName, "field 'txtDeviceName'");
        fragment.yourName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtYourName, "field 'yourName'"), R.id.txtYourName, "field 'yourName'");
        fragment.txtPersonalAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPersonalAccount, "field 'txtPersonalAccount'"), R.id.txtPersonalAccount, "field 'txtPersonalAccount'");
        // The local is reused for the arrow: the same object becomes the CheckBox field and,
        // through CompoundButton, the source of check changes passed to onChecked with the new
        // checked state.
        view = (View) finder.findRequiredView(source, R.id.drawerArrow, "field 'drawerArrow' and method 'onChecked'");
        fragment.drawerArrow = (CheckBox) finder.castView(view, R.id.drawerArrow, "field 'drawerArrow'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton view, boolean checked) {
                fragment.onChecked(checked);
            }
        });
        fragment.numbersContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.numbersContainer, "field 'numbersContainer'"), R.id.numbersContainer, "field 'numbersContainer'");
        // No castView here, because the field's declared type is plain View, so the found view is
        // assigned as it is.
        fragment.headerDivider = (View) finder.findRequiredView(source, R.id.headerDivider, "field 'headerDivider'");
        fragment.infoHeaderContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.infoHeaderContainer, "field 'infoHeaderContainer'"), R.id.infoHeaderContainer, "field 'infoHeaderContainer'");
        fragment.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        fragment.recyclerViewNumbers = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewNumbers, "field 'recyclerViewNumbers'"), R.id.recyclerViewNumbers, "field 'recyclerViewNumbers'");
        view = (View) finder.findRequiredView(source, R.id.addCtn, "field 'addCtn' and method 'onAddCtnClicked'");
        fragment.addCtn = (RelativeLayout) finder.castView(view, R.id.addCtn, "field 'addCtn'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fragment.onAddCtnClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.contactLayout, "method 'onContactLayoutClick'")).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fragment.onContactLayoutClick();
            }
        });
    }

    @Override
    public final void unbind(BaseFragment baseFragment) {
        // Nulls exactly the fifteen fields that bind assigned, releasing the fragment's view
        // references; the listeners that bind set remain on the views.
        DrawerFragment target = (DrawerFragment) baseFragment;
        target.greeting = null;
        target.accountNumber = null;
        target.addNumber = null;
        target.txtCurrentlyManaging = null;
        target.contactImage = null;
        target.txtDeviceName = null;
        target.yourName = null;
        target.txtPersonalAccount = null;
        target.drawerArrow = null;
        target.numbersContainer = null;
        target.headerDivider = null;
        target.infoHeaderContainer = null;
        target.recyclerView = null;
        target.recyclerViewNumbers = null;
        target.addCtn = null;
    }
}
