/*
 * Writes a loaded status into the view model's status value, where its observers pick it up;
 * invoke always returns null.
 */
package shared;

/** Publishes the loaded chat status. */
public class StatusChatSuccessHandler implements Mapper<String, Void> {
    private final SpringboardStatusViewModel viewModel;

    public StatusChatSuccessHandler(SpringboardStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Void invoke(String status) {
        viewModel.status.setValue(status);
        return null;
    }
}
