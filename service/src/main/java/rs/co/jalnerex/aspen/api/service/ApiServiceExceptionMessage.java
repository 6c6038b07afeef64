package rs.co.jalnerex.aspen.api.service;

import java.text.MessageFormat;
import java.util.List;

import org.openide.util.NbBundle;

/**
 * Turns a fault type into the message a user is shown: the text under the key
 * {@code ApiServiceExceptionType.<TYPE>}, with the fault's data as its {0}, {1}, ... arguments.
 */
public final class ApiServiceExceptionMessage {

    private ApiServiceExceptionMessage() {
    }

    public static String forType(ApiServiceExceptionType type, List<String> data) {
        String pattern = NbBundle.getMessage(ApiServiceExceptionMessage.class, "ApiServiceExceptionType." + type);
        return data == null ? pattern : MessageFormat.format(pattern, data.toArray());
    }

}
