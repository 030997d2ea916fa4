/*
 * Copies eight views from a source object onto the activity's fields and clears them again. bind
 * looks each view up through the finder by its numeric id, passing a field description for the
 * finder's messages, and then casts it to the field's type. unbind sets the same eight fields to
 * null, so the activity stops holding those views.
 */
package uk.co.ee.myee.ui.changepack;

import android.view.View;

import o.ViewBinder;

public class ChangePackIndexActivity$$ViewBinder<T extends ChangePackIndexActivity> implements ViewBinder.Binder<T>
{
    @Override
    public final void bind(final ViewBinder.Finder finder, final T t, final Object o)
    {
        // Each field uses the same id twice, once for the lookup and once for the cast, so
        // changing an id means changing both places.
        t.toolbar = finder.castView((View) finder.findRequiredView(o, 2131624060, "field 'toolbar'"), 2131624060, "field 'toolbar'");
        t.txtTitle = finder.castView((View) finder.findRequiredView(o, 2131624074, "field 'txtTitle'"), 2131624074, "field 'txtTitle'");
        t.txtCtn = finder.castView((View) finder.findRequiredView(o, 2131624075, "field 'txtCtn'"), 2131624075, "field 'txtCtn'");
        t.packTitleTextView = finder.castView((View)finder.findRequiredView(o, 2131624077, "field 'packTitleTextView'"), 2131624077, "field 'packTitleTextView'");
        t.packExpiresTextView = finder.castView((View)finder.findRequiredView(o, 2131624078, "field 'packExpiresTextView'"), 2131624078, "field 'packExpiresTextView'");
        t.boostsStateLayout = finder.castView((View)finder.findRequiredView(o, 2131624079, "field 'boostsStateLayout'"), 2131624079, "field 'boostsStateLayout'");
        t.boostsHeaderStub = finder.castView((View)finder.findRequiredView(o, 2131624080, "field 'boostsHeaderStub'"), 2131624080, "field 'boostsHeaderStub'");
        t.recyclerView = finder.castView((View)finder.findRequiredView(o, 2131624082, "field 'recyclerView'"), 2131624082, "field 'recyclerView'");
    }

    @Override
    public final void unbind(final T t)
    {
        // These lines match bind one for one, so a field added there needs a matching line here.
        t.toolbar = null;
        t.txtTitle = null;
        t.txtCtn = null;
        t.packTitleTextView = null;
        t.packExpiresTextView = null;
        t.boostsStateLayout = null;
        t.boostsHeaderStub = null;
        t.recyclerView = null;
    }
}
