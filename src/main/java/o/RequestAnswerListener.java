package o;

/** Told that the feedback survey was asked for. */
public interface RequestAnswerListener {
    void onTransact(String surveyId);
}
