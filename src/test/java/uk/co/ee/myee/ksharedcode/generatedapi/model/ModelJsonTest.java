/*
 * Runs kotlinx.serialization models from two packages through their generated serializers, called
 * from Java. Hand-built values check a JSON field name, equality after encoding and decoding, and
 * the leaving out of default values. A reflective sweep then lists every top-level class beside
 * Plan and UpgradeRelatedNextBestAction on disk, fills each one through sample, and round-trips it
 * along with its no-arg instance. The last test pins down how a missing and a null required field
 * decode. roundTrip encodes and decodes with the same Json and serializer, so comparing the result
 * with equals catches any field that was dropped or changed.
 */
package uk.co.ee.myee.ksharedcode.generatedapi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import co.uk.ee.myee.ksharedcode.generatedapi.model.UpgradeRelatedNextBestAction;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

public class ModelJsonTest {

    /**
     * Returns a new instance, so the tests depend on the models' equals to compare it with the
     * input.
     */
    private static <T> T roundTrip(Json json, KSerializer<T> serializer, T value) {
        return json.decodeFromString(serializer, json.encodeToString(serializer, value));
    }

    @Test
    public void modelsOfEachKindRoundTripThroughTheirOwnSerializers() {
        Json json = Json.Default;
        // plain
        EarlyUpgradeFeeRequest request = new EarlyUpgradeFeeRequest(31, "APP", "main", "07700900000", "tx-1", null);
        String text = json.encodeToString(EarlyUpgradeFeeRequest.serializer.INSTANCE, request);
        // The encoded text is used as the assertion message, so a failure shows the whole JSON.
        assertTrue(text, text.contains("\"msisdn\":\"07700900000\""));
        assertEquals(request, json.decodeFromString(EarlyUpgradeFeeRequest.serializer.INSTANCE, text));
        // Json.Default does not encode properties that hold their default values, so a model built
        // with its no-arg constructor encodes to an empty object.
        assertEquals("{}", json.encodeToString(EarlyUpgradeFeeRequest.serializer.INSTANCE, new EarlyUpgradeFeeRequest()));
        // nested, with a list inside: an action holding a plan holding allowances
        Plan plan = new Plan(0x1fff, "plan", "p1", "Essential", "short", "4G", "20.00", "16.67", "2.00", "24 months",
                24L, 2L, true, Arrays.asList(new Allowance(15, "data", 100L, "GB", false)));
        InlifePricePlanUpsellNextBestAction action = new InlifePricePlanUpsellNextBestAction(31, "upsell", "a1", "1", "prod", plan);
        assertEquals(action, roundTrip(json, InlifePricePlanUpsellNextBestAction.serializer.INSTANCE, action));
        // lists of models
        PartnerBalanceResponse balances = new PartnerBalanceResponse(63, "10.00", "12.00", "2.00", true,
                Arrays.asList(new PartnerBalance(255, "p", "ACTIVE", "ok", "10.00", "9.00", "12.00", "2.00", "5.00")),
                Arrays.asList(new Link(3, "self", "https://localhost/balances")));
        assertEquals(balances, roundTrip(json, PartnerBalanceResponse.serializer.INSTANCE, balances));
        // a model from the co tree
        UpgradeRelatedNextBestAction related = new UpgradeRelatedNextBestAction(31, "upgrade", "u1", "2", "handset", null);
        assertEquals(related, roundTrip(json, UpgradeRelatedNextBestAction.serializer.INSTANCE, related));
    }

    /** Fills every field through the decoding constructor: all bits seen, one sample value of each type. */
    private static Object sample(Type type) throws Exception {
        if (type instanceof ParameterizedType) {
            // Every parameterized type is taken as a list: a one-element list holding a sample of
            // its first type argument. For example, List<Allowance> gives a list with one filled
            // Allowance.
            return Arrays.asList(sample(((ParameterizedType) type).getActualTypeArguments()[0]));
        }
        Class<?> c = (Class<?>) type;
        if (c == String.class) return "v";
        if (c == Long.class || c == long.class) return 7L;
        if (c == Boolean.class || c == boolean.class) return true;
        if (c == Double.class || c == double.class) return 1.5;
        // A raw List without type arguments has no element type to sample, so it gets an empty
        // list.
        if (c == List.class) return new ArrayList<>();
        // Takes the first public constructor that has more than one parameter and an int first.
        // That int gets -1, so all of its bits are set, and every other parameter is filled
        // recursively. getConstructors returns its array in no particular order, so if several
        // constructors match, which one is used is not fixed.
        for (Constructor<?> k : c.getConstructors()) {
            Type[] params = k.getGenericParameterTypes();
            if (params.length > 1 && params[0] == int.class) {
                Object[] args = new Object[params.length];
                args[0] = -1;
                for (int i = 1; i < params.length; i++) args[i] = sample(params[i]);
                return k.newInstance(args);
            }
        }
        // Classes without such a constructor need a public no-arg one; otherwise getConstructor
        // throws and the test fails.
        return c.getConstructor().newInstance();
    }

    @Test
    public void everyBuiltModelRoundTripsFilledAndWithItsDefaultsEncoded() throws Exception {
        // Derives a Json from Json.Default with encodeDefaults turned on. The lambda returns Unit
        // because the builder is a Kotlin function type called from Java.
        Json withDefaults = JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(true);
            return kotlin.Unit.INSTANCE;
        });
        int checked = 0;
        for (Class<?> anchor : new Class<?>[]{Plan.class, UpgradeRelatedNextBestAction.class}) {
            // Finds the anchor's .class file and lists its directory. This only works when test
            // classes are loaded from a directory: a jar URL would not give a file URI that File
            // accepts.
            File dir = new File(anchor.getResource(anchor.getSimpleName() + ".class").toURI()).getParentFile();
            for (String name : dir.list()) {
                // Skips nested classes, whose names contain $, including the $serializer classes
                // themselves.
                if (!name.endsWith(".class") || name.contains("$")) continue;
                Class<?> model = Class.forName(anchor.getPackage().getName() + "." + name.replace(".class", ""));
                @SuppressWarnings("unchecked")
                KSerializer<Object> serializer = (KSerializer<Object>) Class.forName(model.getName() + "$serializer").getField("INSTANCE").get(null);
                Object filled = sample(model);
                // The file name is the assertion message, so a failure names the class.
                assertEquals(name, filled, roundTrip(Json.Default, serializer, filled));
                Object empty = model.getConstructor().newInstance();
                // The no-arg instance goes through withDefaults, so every default value is written
                // out and must read back equal.
                assertEquals(name, empty, roundTrip(withDefaults, serializer, empty));
                checked++;
            }
        }
        // Pins the number of models found in the two directories, so adding or removing a model
        // changes the count and fails here.
        assertEquals(57, checked);
    }

    @Test
    public void aMissingRequiredFieldTakesItsDefaultAndANullOneIsRefused() {
        Json json = Json.Default;
        EarlyUpgradeFeeRequest decoded = json.decodeFromString(EarlyUpgradeFeeRequest.serializer.INSTANCE,
                "{\"channel\":\"APP\",\"brand\":\"main\",\"sourceTransactionId\":\"tx-1\"}");
        // The absent msisdn decodes to its default, an empty string, rather than null.
        assertEquals(new EarlyUpgradeFeeRequest(31, "APP", "main", "", "tx-1", null), decoded);
        // An explicit null for the same field is refused with SerializationException instead of
        // falling back to the default.
        assertThrows(SerializationException.class, () -> json.decodeFromString(EarlyUpgradeFeeRequest.serializer.INSTANCE,
                "{\"channel\":\"APP\",\"brand\":\"main\",\"msisdn\":null,\"sourceTransactionId\":\"tx-1\"}"));
    }
}
