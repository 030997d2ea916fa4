/*
 * Maps an error code to the entry stored under it in the map given at construction, and throws
 * when no entry exists. Static counters sequence and nextSequence are advanced on each call with
 * bit arithmetic reduced modulo 128; their parity selects branches but never changes which entry
 * is returned.
 */
package com.albedor.threeds.sdk.infrastructure;

import java.util.Map;

public class ErrorMessage implements getThreeDSRequestorAppURL {

    private static int nextSequence;
    private static int sequence = 1;
    private final Map<String, setDarkBackgroundColor> messages;

    public ErrorMessage(Map<String, setDarkBackgroundColor> errorMessages) {
        messages = errorMessages;
    }

    @Override
    public setDarkBackgroundColor ThreeDS2Service(String code, String enumName) throws setOverScrollMode {
        int value = nextSequence;
        // The XOR part plus the doubled AND part is a plain sum, so sum is value + 0x47; starting
        // from 0 this sets sequence to 71.
        int sum = (value & ~0x47 | ~value & 0x47) + ((value & 0x47) << 1);
        sequence = sum % 128;
        int parity = sum % 2;
        setDarkBackgroundColor result = messages.get(code);
        if ((result == null ? 0 : 1) != 0) {
            int current = sequence;
            int both = current & 0x49;
            int carry = (current ^ 0x49 | both) << 1;
            int negated = -((current | 0x49) & ~both);
            int next = (carry & negated) + (negated | carry);
            nextSequence = next % 128;
            int nextParity = next % 2;
            return result;
        }
        int current = nextSequence;
        // (a & b) + (a | b) equals a + b, so next is current + 73.
        int next = (current & 0x49) + (current | 0x49);
        sequence = next % 128;
        if ((next % 2 == 0 ? 70 : 55) != 70) {
            throw setSystemUiVisibility.Severity.ThreeDS2Service(code);
        }
        setSystemUiVisibility severity = setSystemUiVisibility.Severity;
        Object[] args = new Object[0];
        args[0] = code;
        throw severity.ThreeDS2Service(args);
    }


}
