/*
 * Turns a DrawableWrapper value into a PercentRelativeLayout that wraps a list. When the value is
 * a setConstantSize, each of its elements is converted to applyAdd and added to the list in order.
 * Any other input produces a wrapper around an empty list.
 */
package uk.co.ee.myee.data.partnerproducts.model.checkentitlements;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import o.DrawableWrapper;
import o.PercentRelativeLayout;
import kotlin.jvm.internal.Intrinsics;
import o.applyAdd;
import o.getTransparentRegion;
import o.onCreateDialog;
import o.setConstantSize;
import o.setExitFadeDuration;

public final class EntitlementsDeserializer implements getTransparentRegion {
    public final Object Cancellable(DrawableWrapper json, Type type, onCreateDialog context) {
        Intrinsics.checkNotNullParameter(json, "json");
        List<Object> arrayList = new ArrayList<>();
        // Input that is not a setConstantSize produces an empty list instead of an error.
        if (json instanceof setConstantSize) {
            setConstantSize jsonArray = json.ComponentActivity();
            int size = jsonArray.getDefaultImpl.size();
            // Parse each array element into an entitlement response
            for (int i = 0; i < size; i++) {
                // A new setExitFadeDuration is created for each element. If conversion returns
                // null, the next check throws, so a null never reaches the list.
                Object fromJson = new setExitFadeDuration().getDefaultImpl(jsonArray.getDefaultImpl.get(i), applyAdd.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(jsonArra\u2026mentResponse::class.java)");
                arrayList.add(fromJson);
            }
        }
        // The list keeps the source order: element i of the input ends up at index i.
        return new PercentRelativeLayout(arrayList);
    }
}
