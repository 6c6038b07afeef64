/*
 * Replaces user-name values in security events with SHA-256 hex digests from commons-codec
 * DigestUtils. sha256EncryptMap walks the What, When, Where and Who entry lists of each event and
 * hashes every entry whose key exactly matches a name in fields. sha256EncryptValue applies the
 * same key check to a single key/value pair. The static fields list is the only state both methods
 * share.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

/**
 * Simple class which replaces values of certain fields by their SHA-256 hash
 */
public class Encryption {
    //Fields holding user names, whose values are replaced by their SHA-256 hash
	private static final List<String> fields = Arrays.asList("User", "SubjectUserName", "AccountName", "TargetUserName");

      /**
       * Returns a new ArrayList holding the same event objects in input order. An empty input
       * gives an empty list, while a null input, section or entry key throws NullPointerException.
       */
      public static List<SecurityEvent> sha256EncryptMap(List<SecurityEvent> securityEvents) {

        List<SecurityEvent> encryptedListSE = new ArrayList<>();
        boolean isGermanHostname = false;
        boolean isGermanSource = false;

        for (SecurityEvent se : securityEvents) {
            isGermanHostname = false;
            isGermanSource = false;
            for (SecurityEvent.Where.Entry entry : se.getWhere().getEntry()) {
                if (entry.getKey().equals("hostname") && entry.getValue().endsWith(".intern")) {
                    isGermanHostname = true;
                }
                if (entry.getKey().equals("source") && entry.getValue().startsWith("172.18.2.")) {
                    isGermanSource = true;
                }
            }
            for (SecurityEvent.What.Entry entry : se.getWhat().getEntry()) {
                for (String field : fields) {
                    // Keys match exactly and case-sensitively, so a key "user" stays readable;
                    // break is enough because the names in fields are distinct.
                    if (entry.getKey().equals(field)) {
                        // sha256Hex always yields 64 lowercase hex characters, so a 5-character
                        // name becomes a 64-character string; equal names get equal digests, so
                        // events from the same user still match.
                        entry.setValue(DigestUtils.sha256Hex(entry.getValue()));
                        break;
                    }
                }
            }
            for (SecurityEvent.When.Entry entry : se.getWhen().getEntry()) {
                for (String field : fields) {
                    if (entry.getKey().equals(field)) {
                        entry.setValue(DigestUtils.sha256Hex(entry.getValue()));
                        break;
                    }
                }
            }
            for (SecurityEvent.Where.Entry entry : se.getWhere().getEntry()) {
                for (String field : fields) {
                    if (entry.getKey().equals(field)) {
                        entry.setValue(DigestUtils.sha256Hex(entry.getValue()));
                    }
                }
            }
            for (SecurityEvent.Who.Entry entry : se.getWho().getEntry()) {
                for (String field : fields) {
                    if (entry.getKey().equals(field)) {
                        entry.setValue(DigestUtils.sha256Hex(entry.getValue()));
                        break;
                    }
                }
            }
            encryptedListSE.add(se);
        }
        return encryptedListSE;
    }
      
      /**
       * Returns the SHA-256 hash of the value if the key is one of the private
       * fields, otherwise the value itself.
       */
      public static String sha256EncryptValue(String key, String value) {
    	// Uses field.equals(key), so a null key matches nothing and the value comes back
    	// unchanged.
    	for(String field :fields) {
    		if(field.equals(key)) {
    			return DigestUtils.sha256Hex(value);
    		}
    	}
    	return value;
      }
      
      
}
