/*
 * Serves as the base for settings screens that have a toolbar with a custom title. Once the view
 * exists, it binds the toolbar views and hands the toolbar to the hosting activity. The action bar
 * is set to show up navigation and a custom view, with its default title hidden. The title text
 * comes from the string resource the subclass returns from getTitleResId. The home item goes back
 * through onBackPressed, and onDestroyView unbinds the views again.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import common.AppToolbar;
import common.BindView;
import common.ToolbarHost;
import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public abstract class SettingsActionBarFragment extends BaseFragment
{

    @BindView
    AppToolbar toolbar;
    @BindView
    TextView toolbarTitle;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Asks for options-menu callbacks so that the up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        super.onCreateOptionsMenu(menu, menuinflater);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Binding must come before the toolbar handover and before updateTitle, because both read
        // the bound fields.
        ViewBinder.bind(this, view);
        // The hosting activity must implement ToolbarHost, or this cast throws.
        ToolbarHost toolbarhost = (ToolbarHost)getActivity();
        toolbarhost.setToolbar(toolbar);
        toolbarhost.getActionBar().setHomeAsUpEnabled();
        toolbarhost.getActionBar();
        toolbarhost.getActionBar().setTitleHidden();
        toolbarhost.getActionBar().setCustomViewEnabled();
        updateTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        boolean flag = true;
        switch(menuitem.getItemId())
        {
        	
        default:
            flag = super.onOptionsItemSelected(menuitem);
            break;
            
        // The up arrow acts like the back button, and the flag stays true to report the event as
        // handled.
        case android.R.id.home:
        	getActivity().onBackPressed();
        	break;
        }
        return flag;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ViewBinder.unbind(this);
    }

    protected abstract int getTitleResId();

    public final void updateTitle()
    {
        // The resource is passed through Strings.format with an empty argument array. This only
        // works while the view is bound, because toolbarTitle is null before bind and after
        // unbind.
        toolbarTitle.setText(Strings.format(getString(getTitleResId()), new String[0]));
    }
}
