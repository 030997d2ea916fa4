package common;

/** A top-up the user chose, to check and confirm (the top-up tab's name for o.TopUpViewModel). */
public class TopUpRequest extends o.TopUpViewModel {
}
