/*
 * Binds the activity's view fields to views found in a source and clears them again. bind fills
 * eight fields by passing the same numeric id and field description to the finder's lookup and
 * then to its cast. unbind sets those same eight fields to null. bind must run before the activity
 * reads any of the fields.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.support.design.widget.CoordinatorLayout;
import android.widget.TextView;

import o.AppToolbar;
import o.RecyclerView;
import o.StateLayout;
import o.ViewBinder;

import uk.co.ee.myee.ui.widget.HeadlineTextView;

public class ExtraChargesGroupItemsActivity$$ViewBinder<T extends ExtraChargesGroupItemsActivity> implements ViewBinder.Binder<T> {

    @Override
    public final void bind(ViewBinder.Finder finder, T target, Object source) {
        // For each field, the id and the description string appear in both calls and must stay
        // identical; the cast type must match the field's declared type or assignment fails to
        // compile.
        target.rootLayout = (CoordinatorLayout) finder.castView(
                finder.findRequiredView(source, 2131624098, "field 'rootLayout'"),
                2131624098, "field 'rootLayout'");

        target.toolbar = (AppToolbar) finder.castView(
                        finder.findRequiredView(source, 2131624060, "field 'toolbar'"),
                2131624060, "field 'toolbar'");

        target.txtTitle = (TextView) finder.castView(
                        finder.findRequiredView(source, 2131624061, "field 'txtTitle'"),
                2131624061, "field 'txtTitle'");

        target.txtSubtitle = (TextView) finder.castView(
                        finder.findRequiredView(source, 2131624062, "field 'txtSubtitle'"),
                2131624062, "field 'txtSubtitle'");

        target.amountTextView = (TextView) finder.castView(
                        finder.findRequiredView(source, 2131624106, "field 'amountTextView'"),
                2131624106, "field 'amountTextView'");

        target.headlineTextView = (HeadlineTextView) finder.castView(
                        finder.findRequiredView(source, 2131624107, "field 'headlineTextView'"),
                2131624107, "field 'headlineTextView'");

        target.recyclerView = (RecyclerView) finder.castView(
                        finder.findRequiredView(source, 2131624109, "field 'recyclerView'"),
                2131624109, "field 'recyclerView'");

        // Statement order here does not follow the ids: recyclerLayout has the lower id but is
        // bound after recyclerView.
        target.recyclerLayout = (StateLayout) finder.castView(
                        finder.findRequiredView(source, 2131624108, "field 'recyclerLayout'"),
                2131624108, "field 'recyclerLayout'");
    }

    @Override
    public final void unbind(T target) {
        // After unbind, any code that reads these fields sees null until bind runs again.
        target.rootLayout = null;
        target.toolbar = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.amountTextView = null;
        target.headlineTextView = null;
        target.recyclerView = null;
        target.recyclerLayout = null;
    }
}
