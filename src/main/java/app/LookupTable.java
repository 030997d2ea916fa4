package app;

/** Lookups of the gifting screen (nothing of it is called here). */
public class LookupTable {
}
