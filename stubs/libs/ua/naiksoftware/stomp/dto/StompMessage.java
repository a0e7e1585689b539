// Stand-in for StompProtocolAndroid's StompMessage: one STOMP 1.2 frame (command, headers, body) and its text form.
package ua.naiksoftware.stomp.dto;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StompMessage {

    private final String command;

    private final Map<String, String> headers;

    private final String payload;

    /**
     * Headers come as a map, so each key holds one value. The library's constructor takes a list
     * of StompHeader instead.
     */
    public StompMessage(String command, Map<String, String> headers, String payload) {
        this.command = command;
        this.headers = headers;
        this.payload = payload;
    }

    /**
     * The library names this getter getStompCommand().
     */
    public String getCommand() {
        return command;
    }

    public String getPayload() {
        return payload;
    }

    /** The value of the named header, or null. */
    public String findHeader(String key) {
        return headers.get(key);
    }

    /** The frame's text: command, escaped headers, a blank line, the body and NUL. */
    public String compile() {
        StringBuilder frame = new StringBuilder(command).append('\n');
        boolean escape = !"CONNECT".equals(command) && !"CONNECTED".equals(command);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            frame.append(escape ? escape(header.getKey()) : header.getKey()).append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue()).append('\n');
        }
        frame.append('\n');
        if (payload != null) {
            frame.append(payload);
        }
        return frame.append('\0').toString();
    }

    /**
     * Reads one frame; null for a heart-beat (end-of-lines only). Of a repeated header the first
     * value counts.
     */
    public static StompMessage from(String data) {
        int start = 0;
        while (start < data.length() && (data.charAt(start) == '\n' || data.charAt(start) == '\r')) {
            start++;
        }
        if (start == data.length()) {
            // A frame of end-of-lines gives null here, and null data throws at data.length(). The
            // library's from() returns a message with the command UNKNOWN in both cases.
            return null;
        }
        int bodyStart = data.indexOf("\n\n", start);
        int crlf = data.indexOf("\r\n\r\n", start);
        int separator = 2;
        if (crlf >= 0 && (bodyStart < 0 || crlf < bodyStart)) {
            bodyStart = crlf;
            separator = 4;
        }
        String head = bodyStart < 0 ? data.substring(start) : data.substring(start, bodyStart);
        String[] lines = head.split("\r?\n");
        boolean unescape = !"CONNECT".equals(lines[0]) && !"CONNECTED".equals(lines[0]);
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                String key = lines[i].substring(0, colon);
                String value = lines[i].substring(colon + 1);
                headers.putIfAbsent(unescape ? unescape(key) : key, unescape ? unescape(value) : value);
            }
        }
        String body = "";
        if (bodyStart >= 0) {
            body = data.substring(bodyStart + separator);
            String length = headers.get("content-length");
            if (length != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                body = new String(bytes, 0, Math.min(Integer.parseInt(length.trim()), bytes.length), StandardCharsets.UTF_8);
            } else if (body.indexOf('\0') >= 0) {
                body = body.substring(0, body.indexOf('\0'));
            }
        }
        return new StompMessage(lines[0], headers, body);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                out.append(n == 'r' ? '\r' : n == 'n' ? '\n' : n == 'c' ? ':' : n);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
