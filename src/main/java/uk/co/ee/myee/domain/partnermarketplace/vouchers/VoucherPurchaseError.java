/*
 * Defines checked exceptions for a failed voucher purchase. Each of the four nested final subtypes
 * carries a non-null brand, returned by onTransact. Two errors are equal only when they are the
 * same subtype with equal brands. No message is passed up to Exception, so getMessage returns
 * null, and toString is what shows the subtype and brand.
 */
package uk.co.ee.myee.domain.partnermarketplace.vouchers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subtypes here call the private no-argument constructor implicitly. The public byte constructor
 * is the only other way to extend this class.
 */
public abstract class VoucherPurchaseError extends Exception {

    /**
     * Equality needs the same subtype as well as the same brand. MonthlyLimitError("x") equals
     * MonthlyLimitError("x") but not PaygCreditLimitError("x").
     */
    public static final class MonthlyLimitError extends VoucherPurchaseError {
        private final String brand;

        /**
         * A null brand is rejected here. Because the field is final and set only here, brand is
         * non-null for the object's whole life.
         */
        public MonthlyLimitError(String brand) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            this.brand = brand;
        }

        public final String onTransact() {
            return this.brand;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof MonthlyLimitError) && Intrinsics.areEqual((Object) this.brand, (Object) ((MonthlyLimitError) obj).brand);
            } else {
                return true;
            }
        }

        /**
         * Since brand is never null after construction, the hash is simply brand.hashCode(). This
         * matches equals, which compares brand alone.
         */
        public final int hashCode() {
            String str = this.brand;
            return str != null ? str.hashCode() : 0;
        }

        /**
         * Exception's message stays null, so this string is the only text that shows which brand
         * failed, for example MonthlyLimitError(brand=x).
         */
        public final String toString() {
            return "MonthlyLimitError(brand=" + this.brand + ")";
        }
    }

    /**
     * Holds the same data and follows the same equality, hash and string rules as
     * MonthlyLimitError, but it is never equal to it, even with the same brand.
     */
    public static final class PaygCreditLimitError extends VoucherPurchaseError {
        private final String brand;

        public PaygCreditLimitError(String brand) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            this.brand = brand;
        }

        public final String onTransact() {
            return this.brand;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof PaygCreditLimitError) && Intrinsics.areEqual((Object) this.brand, (Object) ((PaygCreditLimitError) obj).brand);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            String str = this.brand;
            return str != null ? str.hashCode() : 0;
        }

        public final String toString() {
            return "PaygCreditLimitError(brand=" + this.brand + ")";
        }
    }

    /**
     * Built like the other subtypes. Its equals rejects PaygCreditLimitError even though both
     * names differ by a single letter.
     */
    public static final class PaymCreditLimitError extends VoucherPurchaseError {
        private final String brand;

        public PaymCreditLimitError(String brand) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            this.brand = brand;
        }

        public final String onTransact() {
            return this.brand;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof PaymCreditLimitError) && Intrinsics.areEqual((Object) this.brand, (Object) ((PaymCreditLimitError) obj).brand);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            String str = this.brand;
            return str != null ? str.hashCode() : 0;
        }

        public final String toString() {
            return "PaymCreditLimitError(brand=" + this.brand + ")";
        }
    }

    /**
     * Follows the same brand-only equality rules as the other three subtypes.
     */
    public static final class ThirdPartyBarredError extends VoucherPurchaseError {
        private final String brand;

        public ThirdPartyBarredError(String brand) {
            Intrinsics.checkNotNullParameter(brand, "brand");
            this.brand = brand;
        }

        public final String onTransact() {
            return this.brand;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ThirdPartyBarredError) && Intrinsics.areEqual((Object) this.brand, (Object) ((ThirdPartyBarredError) obj).brand);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            String str = this.brand;
            return str != null ? str.hashCode() : 0;
        }

        public final String toString() {
            return "ThirdPartyBarredError(brand=" + this.brand + ")";
        }
    }

    /**
     * Lets callers read the brand without knowing which subtype they hold.
     */
    public abstract String onTransact();

    private VoucherPurchaseError() {
    }

    /**
     * The byte argument is ignored. This constructor only delegates to the private no-argument
     * one.
     */
    public VoucherPurchaseError(byte b) {
        this();
    }
}
