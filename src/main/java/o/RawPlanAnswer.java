package o;

/** A request's raw answer, kept to be read once the requests it is joined with have answered. */
public class RawPlanAnswer {
    public final Object getDefaultImpl;

    public RawPlanAnswer(Object answer) {
        this.getDefaultImpl = answer;
    }
}
