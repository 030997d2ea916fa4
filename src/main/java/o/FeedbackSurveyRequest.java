package o;

/** Asks for the feedback survey whose id is in Cancellable. */
public class FeedbackSurveyRequest {
    public String Cancellable;

    public void Cancellable(RequestAnswerListener callback) {
        AnalyticsLog.send("action help.feedbackSurvey " + Cancellable);
        callback.onTransact(Cancellable);
    }
}
