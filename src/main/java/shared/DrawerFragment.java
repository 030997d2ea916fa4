/*
 * On creation it reads the person and the current line from the activity's Intent and gets its
 * view model. Once the view exists it sets up the menu list, whose adapter follows the view
 * model's menu items, and builds the line rows. To build them it walks every account's lines,
 * marks the current one and makes the others switch lines through the activity. The activity must
 * implement CtnSwitcherHost and DrawerMenuHost, because refresh and the rows cast it to both.
 * refresh does nothing until there is a view and a person.
 */
package shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * The home screen's navigation drawer: the person's name, the line switcher (every line of every
 * account; picking another line switches to it; a home broadband account has its entry) and the
 * menu for the kind of line shown. The host (the home screen) filters the menu and acts on the item
 * picked.
 */
public class DrawerFragment extends Fragment {
    public DrawerViewModel drawerViewModel;
    /**
     * Views found by findCachedView; cleared when a new view is created so views from the old one
     * are not returned.
     */
    private final List<View> cachedViews = new ArrayList<>();
    private Person person;
    /**
     * Starts as the Intent's line and is replaced by the app flags' number whenever that is set.
     */
    private String currentMsisdn;

    /**
     * Stores the screen to open on under the "open-on" argument key.
     */
    public static DrawerFragment newInstance(Screen openOn) {
        DrawerFragment fragment = new DrawerFragment();
        Bundle args = new Bundle();
        args.putSerializable("open-on", openOn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the menu items are kept across configuration changes.
        drawerViewModel = new ViewModelProvider(this).get(DrawerViewModel.class);
        person = (Person) requireActivity().getIntent().getSerializableExtra("person");
        Subscription subscription = (Subscription) requireActivity().getIntent().getSerializableExtra("subscription");
        // If the Intent has no subscription there is no current line, so no row is selected and
        // the menu is not set until the flags supply a number.
        currentMsisdn = subscription == null ? null : subscription.getMsisdn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drawer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new view replaces the old one, and views looked up earlier would belong to the old
        // view.
        cachedViews.clear();
        RecyclerView menu = view.findViewById(R.id.viewDrawerMenuList);
        menu.setLayoutManager(new LinearLayoutManager(getContext()));
        DrawerMenuAdapter adapter = new DrawerMenuAdapter(requireContext(), (DrawerMenuHost) requireActivity());
        menu.setAdapter(adapter);
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // observers do not pile up across recreations.
        drawerViewModel.menuItems.observe(getViewLifecycleOwner(), adapter::setItems);
        refresh();
    }

    /** The view with this id, looked up once. */
    public View findCachedView(int id) {
        // A linear scan, since the cache holds only the views asked for.
        for (View view : cachedViews) {
            if (view.getId() == id) {
                return view;
            }
        }
        // Returns null without a view or when the id is absent; null results are not cached, so
        // the lookup runs again next time.
        View view = getView() == null ? null : getView().findViewById(id);
        if (view != null) {
            cachedViews.add(view);
        }
        return view;
    }

    /** Shows the line the host shows now: its person, its lines, and its menu. */
    public void refresh() {
        if (getView() == null || person == null) {
            return;
        }
        // The flags' number, when set, wins over the Intent's, so the drawer follows a line
        // switched to since launch.
        AppFlags flags = (AppFlags) BaseActivity.provide(AppFlags.class, requireActivity());
        if (flags.getMsisdn() != null) {
            currentMsisdn = flags.getMsisdn();
        }
        ((TextView) findCachedView(R.id.drawerName)).setText(person.getFirstName());
        LinearLayout lines = (LinearLayout) findCachedView(R.id.drawerLines);
        // Rows are rebuilt from scratch each time, so no row from an earlier refresh remains.
        lines.removeAllViews();
        Subscription current = null;
        for (Account account : person.getAccounts()) {
            for (Subscription line : account.getSubscriptions()) {
                // equals is called on the line's number, so each line must have one; a null
                // currentMsisdn just matches no line.
                boolean isCurrent = line.getMsisdn().equals(currentMsisdn);
                if (isCurrent) {
                    current = line;
                }
                TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_drawer_line, lines, false);
                row.setText(line.getMsisdn());
                row.setSelected(isCurrent);
                // The current line gets no click listener, so tapping it does nothing.
                if (!isCurrent) {
                    // The links are resolved now and captured by the listener; a missing self link
                    // gives null.
                    String accountUrl = Links.find(account.getLinks(), "self").orNull();
                    String subscriptionUrl = Links.find(line.getLinks(), "self").orNull();
                    row.setOnClickListener(v -> ((CtnSwitcherHost) requireActivity())
                            .onCtnSelected(new CtnSwitcherItem(line.getMsisdn(), accountUrl, subscriptionUrl, false)));
                }
                lines.addView(row);
            }
            // This entry comes after the account's lines and has no number, with the home
            // broadband flag set.
            if (account.isHomeBroadband()) {
                // the account's home broadband: the host asks before it leaves for the web
                TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_drawer_line, lines, false);
                row.setText(R.string.springboard_homeBroadband_title);
                String accountUrl = Links.find(account.getLinks(), "self").orNull();
                row.setOnClickListener(v -> ((CtnSwitcherHost) requireActivity()).onCtnSelected(new CtnSwitcherItem(null, accountUrl, null, true)));
                lines.addView(row);
            }
        }
        // When no line matches currentMsisdn, the menu keeps its previous items.
        if (current != null) {
            ((DrawerMenuHost) requireActivity()).setAvailableMenuItems(MenuItemType.forLine(AccountType.of(current), current.isGiftingEligible()));
        }
    }

    /** Empties the menu, then shows the current line's again. */
    public void reset() {
        // The empty list goes to the observer first, so the menu empties before refresh may set
        // new items.
        drawerViewModel.menuItems.setValue(new ArrayList<>());
        refresh();
    }
}
