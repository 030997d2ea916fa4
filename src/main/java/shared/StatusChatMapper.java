/*
 * Turns the chat status reply body into its status text by parsing it as a JSON object and reading
 * its "status" member as a string.
 */
package shared;

import com.google.gson.JsonParser;

/** Reads the chat status from the API's answer. */
public class StatusChatMapper<T> implements TaskMapper<String, String> {
    private final SpringboardStatusViewModel viewModel;

    public StatusChatMapper(SpringboardStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String apply(String body) {
        return JsonParser.parseString(body).getAsJsonObject().get("status").getAsString();
    }
}
