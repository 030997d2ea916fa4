package o;

/** Formats the amounts a list's rows show. */
public interface PriceFormatter {
}
