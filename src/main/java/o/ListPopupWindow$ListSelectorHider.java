package o;

/** Told that the feedback survey was asked for. */
public interface ListPopupWindow$ListSelectorHider {
    void onTransact(String surveyId);
}
