/*
 * Loads the family members for the user picker and hands them to one attached view. It registers
 * itself in a static weak map keyed by view, so view-side listeners can find it and call reload,
 * which repeats the last request with the stored user id. setView must come before
 * loadFamilyMembers, and answers that arrive after detach are dropped.
 */
package app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the family's members (GET /gifting/{user}/members) for the picker. */
public class FamilyMembersPresenter extends BasePresenter {
    /**
     * Weak keys: the map never keeps a picker view alive; forView returns null for a view that
     * setView was never given.
     */
    private static final Map<UserPickerView, FamilyMembersPresenter> BY_VIEW = new WeakHashMap<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private UserPickerView view;
    private String userId;

    public FamilyMembersPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public static FamilyMembersPresenter forView(UserPickerView view) {
        return BY_VIEW.get(view);
    }

    public void setView(UserPickerView view) {
        this.view = view;
        BY_VIEW.put(view, this);
    }

    /**
     * Repeats the last request, so loadFamilyMembers must have run first to store the user id.
     */
    public void reload() {
        loadFamilyMembers(userId);
    }

    public void loadFamilyMembers(String userId) {
        this.userId = userId;
        view.showLoading();
        api.get("/gifting/" + userId + "/members", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                // Each entry must carry name, planName, allowance, msisdn and userId as strings;
                // avatarUrl is never set here. All members are parsed before the view is told.
                List<FamilyMembers.Member> members = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("members")) {
                    JsonObject m = e.getAsJsonObject();
                    FamilyMembers.Member member = new FamilyMembers.Member();
                    member.name = m.get("name").getAsString();
                    member.planName = m.get("planName").getAsString();
                    member.allowance = m.get("allowance").getAsString();
                    member.msisdn = m.get("msisdn").getAsString();
                    member.userId = m.get("userId").getAsString();
                    members.add(member);
                }
                view.hideLoading();
                view.showUsers(members);
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.hideLoading();
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }
}
