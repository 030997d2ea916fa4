/*
 * Shows the children of one help topic as a list and reports that topic back to whatever hosts the
 * fragment. newInstance packs the topic and a root flag into the arguments, and the creation hook
 * reads them back. Host and callback are taken from the attaching context, or from a parent
 * fragment, whenever either implements the matching interface. View creation binds the list and
 * gives the topic's children and the host to a HelpItemsAdapter. A later hook passes the topic and
 * flag to the callback through setTopic.
 */
package uk.co.ee.myee.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.BoundView;
import common.FragmentComponent;
import common.HelpTopic;
import common.ItemListView;
import common.ListLayoutManager;
import common.ViewBinding;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.ui.adapters.HelpItemsAdapter;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class HelpMenuFragment extends BaseFragment {

    @BoundView
    ItemListView helpItemsRecyclerView;

    private boolean rootHelp;
    private HelpHost host;
    private HelpCallback callback;
    private HelpTopic helpTopic;

    static {
        LoggerFactory.getLogger("HelpL2Fragment");
    }

    public static HelpMenuFragment newInstance(HelpTopic helpTopic, boolean rootHelp) {
        HelpMenuFragment newFragment = new HelpMenuFragment();
        Bundle args = new Bundle();
        args.putSerializable("help_topic", helpTopic);
        args.putSerializable("root_help_topic", rootHelp);
        newFragment.ͺ(args);
        return newFragment;
    }

    @Override
    final protected void injectInto(FragmentComponent fragmentComponent)
    {
        fragmentComponent.inject(this);
    }

    @Override
    public void ॱ(Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);

        if (ॱˊ() != null) {
            helpTopic = (HelpTopic) ॱˊ().getSerializable("help_topic");
            // Unboxes the Boolean that newInstance stores, so arguments that lack this key would
            // throw here.
            rootHelp = (Boolean) ॱˊ().getSerializable("root_help_topic");
        }

        // Try to get a host and a callback from the parent fragment, if applicable
        if (ᐝॱ() != null) {
            Fragment parentFragment = ᐝॱ();
            try {
                // A failed cast skips the assignment, so host keeps any earlier value, such as one
                // set in onAttach. A parent that implements HelpHost replaces that value.
                host = (HelpHost) parentFragment;
            }
            catch (ClassCastException cce) {
                // Not all parent fragments host help
            }
            try {
                callback = (HelpCallback) parentFragment;
            }
            catch (ClassCastException cce) {
                // Not all fragments want an asynchronous callback
            }
        }
    }

    /*
     * (non-javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateView(android.view .LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(2130968674, container, false);
        ViewBinding.bind(this, view);

        setupViews();

        // Setup the help item recycler view
        ListLayoutManager layoutManager = new ListLayoutManager();
        helpItemsRecyclerView.setLayoutManager(layoutManager);

        // helpTopic must be non-null here, so the arguments must already have been read. host may
        // be null if neither the context nor the parent implements HelpHost.
        HelpItemsAdapter helpItemsAdapter = new HelpItemsAdapter(helpTopic.getChildren(), host, textProvider);
        helpItemsAdapter.refresh();
        helpItemsRecyclerView.setAdapter(helpItemsAdapter);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Inside HelpActivity, which implements both HelpHost and HelpCallback, both casts
            // here succeed. Other contexts leave the fields unchanged.
            host = (HelpHost) context;
        }
        catch (ClassCastException cce) {
            // Not all hosts support help
        }

        // Try to get a callback from the parent context, if applicable
        try {
            callback = (HelpCallback) context;
        }
        catch (ClassCastException cce) {
            // Not all contexts want an asynchronous callback
        }
    }

    @Override
    public void ˎˎ() {
        super.ˎˎ();

        if (callback != null) {
            // Makes the host's current topic and title follow this fragment. For example,
            // HelpActivity.setTopic stores the topic and shows its title in the back bar.
            callback.setTopic(helpTopic, rootHelp);
        }
    }

}
