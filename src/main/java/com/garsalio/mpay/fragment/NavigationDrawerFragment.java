/*
 * Builds the side navigation menu from the current session and passes row taps on to the hosting
 * activity. The activity must implement NavigationDrawerCallbacks, which onAttach checks, and it
 * calls setUp with its DrawerLayout. By then onCreate has loaded the saved "learned" flag and any
 * saved position, which setUp uses to decide whether to open the drawer on its own. onCreateView
 * creates the adapter and fills menuItems through loadMenuItems, and the adapter draws that shared
 * list. A tap maps the row position back into the same list, closes the drawer and hands the
 * item's id to the activity.
 */
package com.garsalio.mpay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.AuthConfig;

import me.grantland.widget.AutofitHelper;

import app.session.SessionManager;
import app.session2.AppSession;

import java.util.ArrayList;

public class NavigationDrawerFragment extends BaseFragment implements DrawerLayout.DrawerListener {
    /**
     * Remember the position of the selected item.
     */
    private static final String SELECTED_ITEM_POSITION = "selected_navigation_drawer_position";
    /**
     * Tracks whether the user has already opened the drawer manually.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * The DrawerLayout that hosts this fragment's UI.
     */
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View fragmentContainerView;

    /**
     * Rows in display order. A tap's position indexes this list directly, so the adapter and
     * selectItem must read the same list. It stays null until loadMenuItems runs for a registered
     * session, which gives the adapter zero rows.
     */
    private ArrayList<SlideMenuItem> menuItems;
    private Adapter adapter;
    /**
     * Last tapped row. It is written to the bundle in onSaveInstanceState and read back in
     * onCreate.
     */
    private int selectedPosition = 0;
    private boolean drawerLearned;
    /**
     * Set when onCreate receives a saved bundle, so setUp does not open the drawer on its own
     * after a recreation such as a rotation.
     */
    private boolean hasSavedState;
    private TextView emailText;
    private TextView nameText;

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId        The android:id of this fragment in its activity's layout.
     * @param drawerLayout      The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        if (getActivity() != null) {
            fragmentContainerView = getActivity().findViewById(fragmentId);
        }

        this.drawerLayout = drawerLayout;
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // The drawer opens by itself only on a fresh start for a user who has never opened it.
        // Both flags are set in onCreate, so setUp has to run after it.
        if (!drawerLearned && !hasSavedState)
            this.drawerLayout.openDrawer(fragmentContainerView);

        // Registering this fragment lets onDrawerOpened record the learned flag and lets both open
        // and close refresh the options menu.
        this.drawerLayout.setDrawerListener(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_ITEM_POSITION, selectedPosition);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Drawer events can arrive while the fragment is not attached. The preferences and the
        // activity lookups below need an attached activity, so the handler returns early.
        if (!isAdded())
            return;

        // Written only once. After the first manual open the flag is persisted, and later setUp
        // calls skip the automatic open.
        if (!drawerLearned) {
            drawerLearned = true;

            // The user manually opening the drawer; store this flag to prevent auto-showing the navigation drawer automatically in the future
            PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .edit()
                    .putBoolean(PREF_USER_LEARNED_DRAWER, true)
                    .apply();
        }
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        if (!isAdded())
            return;
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public void closeDrawer() {
        if (drawerLayout != null)
            drawerLayout.closeDrawers();
    }

    public boolean isDrawerOpen() {
        // Before setUp there is no drawer, and that counts as closed.
        if (drawerLayout == null) {
            return false;
        }

        return drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    /**
     * This opens the start-edge drawer by gravity, while setUp and selectItem address it through
     * the fragment's container view.
     */
    public void openDrawer() {
        if (drawerLayout != null)
            drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Rebuilds menuItems from session state and refreshes the list. It needs adapter, emailText
     * and nameText, which onCreateView assigns first. For a session that is not registered, the
     * previous list is kept (null means zero rows) and the header texts are left unchanged.
     * Example: a registered guest or multicard session that is not verified, with
     * AuthConfig.loggingEnabled false, yields four rows: multicard, info, documents, logout.
     */
    public void loadMenuItems() {
        if (SessionManager.getInstance().isRegistered()) {
            UserData userData = SessionManager.getInstance().getUserData();

            this.menuItems = new ArrayList<>();

            // Profile is left out for guest or multicard sessions. onCreateView uses the same
            // check to hide the user header.
            if (!SessionManager.getInstance().isGuestOrMulticard())
                menuItems.add(new SlideMenuItem(getString(R.string.profile), R.drawable.slide_menu_profilo_yellow, R.id.slide_menu_profile, false));
            menuItems.add(new SlideMenuItem(getString(R.string.multicard), R.drawable.slide_menu_multicard_yellow, R.id.slide_menu_multicard, false));
            if(AuthConfig.loggingEnabled)
                menuItems.add(new SlideMenuItem(getString(R.string.parking_subscription), R.drawable.slide_menu_subscriptions_yellow, R.id.slide_menu_parking_subscription, false));
            menuItems.add(new SlideMenuItem(getString(R.string.menu_info), R.drawable.slide_menu_info_yellow, R.id.slide_menu_info, false));
            menuItems.add(new SlideMenuItem(getString(R.string.legal_documents_and_privacy), R.drawable.slide_menu_documents_yellow, R.id.slide_menu_documents, false));
            if (AppSession.getInstance().isVerified())
                menuItems.add(new SlideMenuItem(getString(R.string.menu_agi_news), R.drawable.slide_menu_agi_yellow, R.id.slide_menu_agi, false));
            menuItems.add(new SlideMenuItem(getString(R.string.menu_logout), R.drawable.slide_menu_logout_yellow, R.id.slide_menu_logout, false));

            // The email line is made visible for registered sessions before it is filled from the
            // security data.
            emailText.setVisibility(View.VISIBLE);
            emailText.setText(userData.getSecurityData().getEmail());

            nameText.setText(SessionManager.getInstance().getUserData().getCompleteName());
        }

        // Runs even when nothing was rebuilt, so the list always redraws from the current
        // menuItems.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Fails at attach time with a clearer message when the host activity does not implement
        // the callbacks interface.
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored value this reads false.
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // A non-null bundle means the fragment is being recreated. The position is restored and
        // the flag is set so setUp skips the automatic open.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(SELECTED_ITEM_POSITION);
            hasSavedState = true;
        }

        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = view.findViewById(R.id.fragment_navigation_drawer_list);
        emailText = view.findViewById(R.id.fragment_navigation_drawer_user_text);
        nameText = view.findViewById(R.id.fragment_navigation_drawer_user_title_text);
        TextView versionText = view.findViewById(R.id.fragment_navigation_drawer_version_text);

        ViewGroup userLayout = view.findViewById(R.id.fragment_navigation_drawer_user_layout);

        // INVISIBLE rather than GONE keeps the header's space in the layout for guest or multicard
        // sessions.
        if (SessionManager.getInstance().isGuestOrMulticard())
            userLayout.setVisibility(View.INVISIBLE);

        // AutofitHelper shrinks the text size so long names and emails fit inside their views.
        AutofitHelper.create(nameText);
        AutofitHelper.create(emailText);

        drawerList.setOnItemClickListener((parent, view1, position, id) -> onMenuItemClick(parent, view1, position, id));

        // The adapter must exist before loadMenuItems runs, because that method ends with
        // notifyDataSetChanged.
        adapter = new Adapter();
        drawerList.setAdapter(adapter);

        loadMenuItems();

        versionText.setText("v." + SessionManager.getInstance().getVersionName());
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selectItem stops notifying an activity the fragment is no longer
        // attached to.
        callbacks = null;
    }

    private void onMenuItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        selectItem(i);
    }

    /**
     * Marks the row as checked, closes the drawer and passes the tapped item's id to the activity.
     * The list position equals the menuItems index because the adapter renders menuItems in order.
     */
    private void selectItem(int position) {
        selectedPosition = position;

        if (drawerList != null)
            drawerList.setItemChecked(position, true);
        if (drawerLayout != null)
            drawerLayout.closeDrawer(fragmentContainerView);
        if (callbacks != null)
            callbacks.onNavigationDrawerItemSelected(menuItems.get(position).getItemId());
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int menuItemId);
    }

    /**
     * One drawer row: a title, an icon resource, the id handed to the activity on tap, and flags
     * for a "new" badge and for the disabled state.
     */
    public static class SlideMenuItem {
        public Integer icon;
        public String title;
        public boolean showNewBadge;
        /**
         * The constructor leaves this null. getView uses it only when it is non-null and the item
         * is enabled; otherwise it shows icon.
         */
        Integer activeIcon;
        public Integer itemId;
        public Boolean disabled;

        SlideMenuItem(String title, Integer icon, Integer itemId, boolean showNewBadge) {
            this.icon = icon;
            this.itemId = itemId;
            this.title = title;
            this.disabled = true;
            this.showNewBadge = showNewBadge;
        }

        Integer getActiveIcon() {
            return activeIcon;
        }

        public Integer getItemId() {
            return itemId;
        }
    }

    /**
     * Renders menuItems directly. getItem and getItemId return fixed values, so selectItem
     * resolves taps by position instead of through the adapter.
     */
    private class Adapter extends BaseAdapter {
        private final LayoutInflater inflater;

        Adapter() {
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            if (menuItems != null)
                return menuItems.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A row is reused only when it carries a ViewHolder tag. A null view or a plain
            // TextView gets a freshly inflated row, and its child views are cached in the tag.
            if (convertView == null || convertView instanceof TextView) {
                convertView = inflater.inflate(R.layout.list_item_navigation_drawer, null);

                viewHolder = new ViewHolder();
                viewHolder.layout = convertView.findViewById(R.id.item_navigation_drawer_layout);
                viewHolder.icon = convertView.findViewById(R.id.slide_menu_item_icon);
                viewHolder.title = convertView.findViewById(R.id.slide_menu_item_text);
                viewHolder.newText = convertView.findViewById(R.id.slide_menu_item_new_text);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.title.setText(menuItems.get(position).title);
            // Disabled rows are drawn not enabled and not clickable.
            convertView.setEnabled(!menuItems.get(position).disabled);
            convertView.setClickable(!menuItems.get(position).disabled);

            // The active icon is used only for an enabled item that has one; every other case
            // shows the default icon.
            if (menuItems.get(position).getActiveIcon() != null && !menuItems.get(position).disabled)
                viewHolder.icon.setImageResource(menuItems.get(position).activeIcon);
            else
                viewHolder.icon.setImageResource(menuItems.get(position).icon);

            // Enabled titles are grey and disabled ones are white.
            if (!menuItems.get(position).disabled)
                viewHolder.title.setTextColor(getResources().getColor(R.color.eni_grey, null));
            else
                viewHolder.title.setTextColor(getResources().getColor(R.color.white, null));

            if(menuItems.get(position).showNewBadge) {
                viewHolder.newText.setVisibility(View.VISIBLE);
            } else
                viewHolder.newText.setVisibility(View.GONE);

            return convertView;
        }

        static class ViewHolder {
            LinearLayout layout;
            AppCompatImageView icon;
            TextView title;
            TextView newText;
        }
    }
}
