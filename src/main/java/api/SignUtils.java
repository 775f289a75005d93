/*
 * Produces a signed copy of request parameters. sign merges the caller's map into a TreeMap, adds
 * session and ts, and stores the output of sig under "sig". sig can be rerun by a verifier: it
 * re-sorts whatever map it gets and skips any existing "sig" entry. Recomputing sig over an
 * already signed map therefore gives the same digest.
 */
package api;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the session (app key) and a timestamp are added, and "sig" is the MD5
 * hex of the sorted "key=value" pairs joined with '&', followed by the secret.
 */
public class SignUtils {

    public static Map<String, Object> sign(Map<String, Object> params, String appKey, String appSecret) {
        // The TreeMap keeps keys in ascending String order; the caller's map is copied into it and
        // not changed.
        TreeMap<String, Object> signed = new TreeMap<>();
        if (params != null) {
            signed.putAll(params);
        }
        // A null or empty app key adds no "session", so a "session" the caller passed in is kept.
        if (appKey != null && !appKey.isEmpty()) {
            signed.put("session", appKey);
        }
        // Seconds since the epoch; this replaces any "ts" the caller passed in.
        signed.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        signed.put("sig", sig(signed, appSecret));
        return signed;
    }

    public static String sig(Map<String, Object> params, String appSecret) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts whatever map is passed in. For {b=2, a=1} and secret "s",
        // the text becomes "a=1&b=2s". A null value is appended as the text null.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if ("sig".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(appSecret == null ? "" : appSecret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x restores the leading zeros that
            // BigInteger drops, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Rethrows a failure of the digest lookup as an unchecked exception, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}
