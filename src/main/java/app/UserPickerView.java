package app;

import java.util.List;

/** View of the family members presenter. */
public interface UserPickerView {
    void showLoading();

    void hideLoading();

    void onError(Throwable error);

    void showUsers(List<FamilyMembers.Member> members);
}
