package o;

import androidx.lifecycle.LifecycleObserver;

/** The help screen's feedback survey: its request (asInterface) and how many were asked for. */
public class HelpFeedbackSurvey implements LifecycleObserver {
    public final FeedbackSurveyRequest asInterface = new FeedbackSurveyRequest();
    public int surveys;
}
