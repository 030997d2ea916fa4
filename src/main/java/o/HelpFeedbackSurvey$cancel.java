package o;

/** Counts a feedback survey asked for on the help screen. */
public final class HelpFeedbackSurvey$cancel implements RequestAnswerListener {
    private final HelpFeedbackSurvey tracker;

    public HelpFeedbackSurvey$cancel(HelpFeedbackSurvey tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onTransact(String surveyId) {
        tracker.surveys++;
    }
}
