package o;

/** Formats the amounts of the extra-charge group rows. */
public class ExtraChargeGroupFormatter extends AppTextFormatter {
}
