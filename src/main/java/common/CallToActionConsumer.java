/*
 * Puts a notification card's call-to-action text on the holder's button and shows it. A click
 * sends an OPEN_PAGE event with the item's url to the holder's page container.
 */
package common;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.notifications.PrePaidPlansNotificationsCardViewHolder;

/** Shows the notification's call to action; a click opens its page. */
public class CallToActionConsumer implements ValueConsumer<String> {
    private final PrePaidPlansNotificationsCardViewHolder holder;
    private final NotificationsCardItem item;

    public CallToActionConsumer(PrePaidPlansNotificationsCardViewHolder holder, NotificationsCardItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void accept(String text) {
        holder.notificationsButton.setText(text);
        holder.notificationsButton.setVisibility(View.VISIBLE);
        holder.notificationsButton.setOnClickListener(v -> {
            // The container is read when the button is clicked, not when the text is accepted; if
            // it is unset then, the click does nothing.
            if (holder.pageContainer != null) {
                holder.pageContainer.accept(new CardEvent(CardEvent.Type.OPEN_PAGE, item.url));
            }
        });
    }
}
