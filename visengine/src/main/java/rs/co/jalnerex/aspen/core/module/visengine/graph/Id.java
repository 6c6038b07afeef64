/*
 * Builds a text from the given names, each followed by a dot, then one "key=value" line per
 * attribute, with keys sorted and their leading asterisk stripped. toString hashes that text with
 * SHA-256 and returns it as URL-safe Base64 without padding. For example, NodeId({"*host": "x"})
 * hashes "node.host=x\n".
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

public class Id {

    private static final MessageDigest SHA256;

    static {
        try {
            SHA256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    private final StringBuilder sb = new StringBuilder();

    public Id(Map<String, String> attrs, String... names) {
        for (String name : names) {
            sb.append(name).append(".");
        }
        if (attrs != null) {
            List<String> sorted = sortByKey(attrs.keySet());
            for (String skey : sorted) {
                String key = Attributed.key(skey);
                sb.append(key).append("=").append(attrs.get(skey)).append("\n");
            }
        }
    }

    @Override
    public String toString() {
        byte[] input = sb.toString().getBytes(StandardCharsets.UTF_8);
        byte[] hash;
        // MessageDigest instances are not thread-safe, and this one is shared by every id, so
        // digests run one at a time.
        synchronized (SHA256) {
            hash = SHA256.digest(input);
        }
        return Base64.encodeBase64URLSafeString(hash);
    }

    private List<String> sortByKey(Set<String> keySet) {
        List<String> r = new ArrayList<>();
        r.addAll(keySet);
        Collections.sort(r);
        return r;
    }
}
