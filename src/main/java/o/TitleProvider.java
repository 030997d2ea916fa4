package o;

/** Titles of the in-plan screen (nothing of it is called here). */
public class TitleProvider {
}
