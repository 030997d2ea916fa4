package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.Multimaps$TransformedEntriesMultimap$3;
import o.ScreenToolbarState;
import o.onFragmentViewDestroyed;
import o.setTag;

import uk.co.ee.myee.R;

/**
 * Represents dynamically configurable Toolbar model.
 */
public class ConfigurableToolbarView extends Toolbar {

    /**
     * Current tint colour as an ARGB int. It starts as the white resource and is replaced by
     * applyTintColor.
     */
    public int onTransact;
    public Multimaps$TransformedEntriesMultimap$3 asInterface;
    /** The buy flow's page shown (its help follows it). */
    public shared.ToolbarPage currentPage;
    @BindView(R.id.toolbarSubtitle) public TextView subtitleTextView;
    @BindView(R.id.toolbarTitle) public TextView titleTextView;
    @BindView(R.id.toolbarProgressBar) onFragmentViewDestroyed loadingProgressBar;

    public ConfigurableToolbarView(Context context) {
        this(context, null);
    }

    public ConfigurableToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigurableToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onTransact = getResources().getColor(R.color.ee_white);
        // The layout is inflated into this toolbar itself. Binding must follow before any bound
        // field is used.
        final View rootView = inflate(getContext(), R.layout.view_configurable_toolbar, this);
        ButterKnife.bind(this, rootView);
        setBackgroundColor(Color.TRANSPARENT);
        TypedValue tv = new TypedValue();
        // Minimum height follows the theme's action bar size. If the theme doesn't resolve it, no
        // minimum is set.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            setMinimumHeight(actionBarSize);
        }
    }

    /**
     * Applies the model's theme, title, subtitle, tint colour and visibility.
     */
    public final void cancel(ScreenToolbarState model) {
        this.asInterface = setTag.getDefaultImpl(model.onTransact).getDefaultImpl();
        setTextOrHide(model.asInterface, titleTextView);
        // setTextOrHide runs afterwards and has the final say on subtitle visibility: GONE for
        // null or empty text, VISIBLE otherwise.
        updateSubtitle(setTag.getDefaultImpl(model.Cancellable_3), model.cancel);
        setTextOrHide(setTag.getDefaultImpl(model.Cancellable_3).asInterface(""), subtitleTextView);
        applyTintColor(model.getDefaultImpl);
        // GONE rather than INVISIBLE, so a hidden toolbar takes no layout space.
        if (model.getDefaultViewModelProviderFactory) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
        }
    }

    /** A toolbar state of the in-use add-on page: its title (kept when a state has none) and the number's avatar. */
    public final void applyViewState(o.ViewState state) {
        if (state.title != null) {
            setTextOrHide(state.title, titleTextView);
        }
        setLogo(state.avatar);
    }

    /** The buy flow's toolbar: its page, title and the number's avatar. */
    public final void configure(shared.ToolbarModel model) {
        this.currentPage = model.page;
        setTextOrHide(model.title, titleTextView);
        setLogo(model.icon);
    }

    private void applyTintColor(Integer color) {
        // A null colour falls back to the white colour resource.
        onTransact = (color != null) ? color : getResources().getColor(R.color.ee_white);
        if (titleTextView != null) {
            titleTextView.setTextColor(onTransact);
        }
        if (subtitleTextView != null) {
            subtitleTextView.setTextColor(onTransact);
        }
        final Drawable navigationIcon = getNavigationIcon();
        // Only an icon present now is tinted; one set later keeps its own colours. SRC_IN keeps
        // the icon's shape but replaces its colours.
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(onTransact, PorterDuff.Mode.SRC_IN);
        }
    }

    private static void setTextOrHide(CharSequence text, TextView view) {
        // Null and empty text both hide the view; whitespace-only text counts as non-empty and is
        // shown.
        if (text == null || "".equals(text.toString())) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    private void updateSubtitle(setTag<CharSequence> sub, boolean loading) {
        // The progress bar shows only when loading and sub.onTransact() is false; here the two
        // views are never both visible.
        final boolean prioritizeProgressBar = !sub.onTransact() && loading;
        loadingProgressBar.setVisibility(prioritizeProgressBar ? VISIBLE : GONE);
        subtitleTextView.setVisibility(prioritizeProgressBar ? GONE : VISIBLE);
    }


    /** The screen of the readable-name build's toolbar model, for its help. */
    public core.ScreenId screen;

    /** Shows the readable-name build's model: the device name as subtitle, and loading. */
    public final void render(core.ToolbarModel model) {
        screen = model.screen;
        ScreenToolbarState.asInterface builder = new ScreenToolbarState.asInterface();
        builder.getDefaultImpl = model.deviceName;
        builder.asInterface = model.loading;
        cancel(new ScreenToolbarState(builder, (byte) 0));
    }

    /** The help topic of the toolbar config shown last. */
    public core.HelpTopic helpTopic;

    /** Shows a toolbar config of the change-pack screen. */
    public final void applyConfig(shared.ToolbarConfig config) {
        helpTopic = config.helpTopic;
        cancel(config.model);
    }

    /** The help section of the toolbar config shown last. */
    public common.HelpSection helpSection;

    /** Shows a toolbar config of the gifting screens: its title and help section. */
    public final void configure(common.ToolbarConfig config) {
        helpSection = config.helpSection;
        setTextOrHide(config.title, titleTextView);
    }
}
