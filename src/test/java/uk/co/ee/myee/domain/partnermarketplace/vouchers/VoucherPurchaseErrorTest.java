package uk.co.ee.myee.domain.partnermarketplace.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class VoucherPurchaseErrorTest {
    @Test
    public void errorsAreEqualByKindAndBrandAndNeedABrand() {
        assertEquals(new VoucherPurchaseError.MonthlyLimitError("EE"), new VoucherPurchaseError.MonthlyLimitError("EE"));
        assertNotEquals(new VoucherPurchaseError.MonthlyLimitError("EE"), new VoucherPurchaseError.MonthlyLimitError("BT"));
        assertNotEquals(new VoucherPurchaseError.MonthlyLimitError("EE"), new VoucherPurchaseError.ThirdPartyBarredError("EE"));
        assertThrows(NullPointerException.class, () -> new VoucherPurchaseError.PaygCreditLimitError(null));
    }
}
