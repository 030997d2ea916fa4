/*
 * Stand-in for the certificate-pinning library (not served by any registry): the members the app calls,
 * written from those callers.
 */
package com.external.wultra.util;

import javax.security.auth.x500.X500Principal;

/** Reads attribute values from an X.500 name (RFC 2253 form, most specific attribute first). */
public final class DistinguishedNameParser {
    private final String name;

    public DistinguishedNameParser(X500Principal principal) {
        name = principal.getName(X500Principal.RFC2253);
    }

    /** The first value of the attribute, or null. */
    public String findMostSpecific(String attribute) {
        int i = 0;
        while (i < name.length()) {
            int start = i;
            boolean quoted = false;
            while (i < name.length() && (quoted || (name.charAt(i) != ',' && name.charAt(i) != '+'))) {
                char c = name.charAt(i);
                if (c == '\\') i++;
                else if (c == '"') quoted = !quoted;
                i++;
            }
            String pair = name.substring(start, Math.min(i, name.length()));
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(attribute)) return unescape(pair.substring(eq + 1).trim());
            i++;
        }
        return null;
    }

    private static String unescape(String value) {
        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) c = value.charAt(++i);
            out.append(c);
        }
        return out.toString();
    }
}
