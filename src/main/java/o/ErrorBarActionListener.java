package o;

import android.view.View;

/** The action of an error bar: runs its message's action. */
public class ErrorBarActionListener implements View.OnClickListener {
    private final AddonGroupsMessage message;

    public ErrorBarActionListener(AddonGroupsMessage message) {
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        message.asInterface.invoke();
    }
}
