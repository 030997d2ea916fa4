/*
 * Binds the single chargesList field of a VatChargesFragment from the source by id, and unbind
 * sets it back to null.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.View;

import o.ViewBinder;

public class VatChargesFragment$$ViewBinder<T extends VatChargesFragment> implements ViewBinder.Binder<T> {
  @Override public void bind(ViewBinder.Finder finder, T target, Object source) {
    target.chargesList = finder.castView((View) finder.findRequiredView(source, 2131624291, "field 'chargesList'"), 2131624291, "field 'chargesList'");
  }

  @Override public void unbind(T target) {
    target.chargesList = null;
  }
}
