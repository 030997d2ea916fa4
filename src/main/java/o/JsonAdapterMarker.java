package o;

/**
 * Marks the generated Gson adapters. TypeAdapterResolver treats a marked adapter like Gson's
 * reflective one when it picks between the runtime type's adapter and the declared type's.
 */
public interface JsonAdapterMarker {
}
