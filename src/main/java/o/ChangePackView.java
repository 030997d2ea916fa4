package o;

import java.util.List;

/** The pack categories list: the packs of a type, loading and errors. */
public interface ChangePackView {
    void showCategories(List<PackCategory> packCategories);

    void showLoading();

    void hideLoading();

    void showError(Throwable error);
}
