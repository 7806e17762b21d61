// Stand-in for the SMS provider behind the app's real server (written from the app's callers):
// it prints each code it sends and keeps the last code per mobile, so a test reads it as a user reads the SMS.
package com.jalrarex.aimath.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsGateway {
    private final Map<String, String> last = new ConcurrentHashMap<>();

    void send(String mobile, String code) {
        last.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    /** The last code sent to this mobile, or null if none was sent. */
    public String lastCode(String mobile) {
        return last.get(mobile);
    }
}
