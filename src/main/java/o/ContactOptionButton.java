package o;

import android.view.View;

/** One button of the contact options view: label, icon, description and its click. */
public final class ContactOptionButton {
    public final String label;
    public final int icon;
    public final String description;
    public final View.OnClickListener onClick;

    public ContactOptionButton(String label, int icon, String description, View.OnClickListener onClick) {
        this.label = label;
        this.icon = icon;
        this.description = description;
        this.onClick = onClick;
    }
}
