package shared;

/** A chat status that fails to load counts as unavailable. */
public class StatusChatErrorHandler implements Mapper<Throwable, Void> {
    private final SpringboardStatusViewModel viewModel;

    public StatusChatErrorHandler(SpringboardStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Void invoke(Throwable error) {
        viewModel.status.setValue("UNAVAILABLE");
        return null;
    }
}
