// Stand-in for the app's remote portal server: lenient multipart/form-data parser.
// Used by the tests and by the start command; this is not the real portal service.
//
// The app's upload requests are often cut short: when a local image is missing, the body ends
// inside a file part header with no closing boundary (see shared ref api.md, "Multipart format").
// This parser takes the boundary from Content-Type (or from the first line of the body), accepts a
// missing terminator, and reports an empty or truncated file part as "no file".
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    /** One part of a multipart body. */
    static final class Part {
        String name = "";
        String filename;          // null for a text part
        String contentType = "";
        byte[] data = new byte[0];
        boolean complete;         // true when a boundary followed the part

        boolean isFile() {
            return filename != null;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        /** A file part that carries a usable file: not empty and not cut off mid-image. */
        boolean hasFile() {
            if (!isFile() || data.length == 0) return false;
            if (complete) return true;
            return looksWhole(data);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");

    private Multipart() {
    }

    /** Returns the boundary from a Content-Type value, or null. */
    static String boundaryOf(String contentType) {
        if (contentType == null) return null;
        int i = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (i < 0) return null;
        String b = contentType.substring(i + 9);
        int semi = b.indexOf(';');
        if (semi >= 0) b = b.substring(0, semi);
        b = b.trim();
        if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
        return b.isEmpty() ? null : b;
    }

    /** Guesses the boundary from a body that starts with "--boundary" on its own line. */
    static String boundaryFromBody(byte[] body) {
        int start = 0;
        while (start < body.length && (body[start] == '\r' || body[start] == '\n')) start++;
        if (body.length < start + 3 || body[start] != '-' || body[start + 1] != '-') return null;
        int end = start + 2;
        while (end < body.length && body[end] != '\r' && body[end] != '\n') end++;
        String b = new String(body, start + 2, end - start - 2, StandardCharsets.ISO_8859_1).trim();
        return b.isEmpty() ? null : b;
    }

    /** Splits the body into parts. Never throws on malformed input; returns what it could read. */
    static List<Part> parse(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        if (boundary == null) boundary = boundaryFromBody(body);
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int p = indexOf(body, delim, 0);
        while (p >= 0) {
            int q = p + delim.length;
            if (q + 1 < body.length && body[q] == '-' && body[q + 1] == '-') break;   // closing boundary
            int lineEnd = indexOf(body, new byte[]{'\n'}, q);
            if (lineEnd < 0) break;                                                   // ends right after a boundary
            int headStart = lineEnd + 1;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int contentStart = headEnd + 4;
            int lfOnly = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (lfOnly >= 0 && (headEnd < 0 || lfOnly < headEnd)) {
                headEnd = lfOnly;
                contentStart = lfOnly + 2;
            }
            Part part = new Part();
            String headers = new String(body, headStart,
                    (headEnd < 0 ? body.length : headEnd) - headStart, StandardCharsets.UTF_8);
            readHeaders(part, headers);
            if (headEnd < 0) {                  // truncated inside the part header: no content at all
                part.complete = false;
                parts.add(part);
                break;
            }
            int next = indexOf(body, delim, contentStart);
            // A delimiter only counts when it starts a line.
            while (next >= 0 && next > contentStart && body[next - 1] != '\n') next = indexOf(body, delim, next + 1);
            if (next == contentStart) {         // empty content directly followed by the next boundary
                part.complete = true;
                parts.add(part);
                p = next;
                continue;
            }
            if (next < 0) {
                int end = body.length;
                if (end - contentStart >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                else if (end - contentStart >= 1 && body[end - 1] == '\n') end -= 1;
                part.data = slice(body, contentStart, Math.max(contentStart, end));
                part.complete = false;
                parts.add(part);
                break;
            }
            int end = next - 1;                 // drop the line break before the delimiter
            if (end > contentStart && body[end - 1] == '\r') end--;
            part.data = slice(body, contentStart, Math.max(contentStart, end));
            part.complete = true;
            parts.add(part);
            p = next;
        }
        return parts;
    }

    private static void readHeaders(Part part, String headers) {
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                Matcher m = NAME.matcher(value);
                if (m.find()) part.name = m.group(1) != null ? m.group(1) : m.group(2);
                Matcher f = FILENAME.matcher(value);
                if (f.find()) part.filename = f.group(1) != null ? f.group(1) : f.group(2);
            } else if (key.equals("content-type")) {
                part.contentType = value;
            }
        }
        // A part without a filename but with a binary type (e.g. image/jpg) is also a file.
        if (part.filename == null && !part.contentType.isEmpty()) {
            String ct = part.contentType.toLowerCase(Locale.ROOT);
            if (!ct.startsWith("text/") && !ct.contains("json")) part.filename = "";
        }
    }

    /** For a part with no closing boundary: does the data look like a whole file? */
    static boolean looksWhole(byte[] d) {
        if (d.length >= 2 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {             // JPEG
            return d.length >= 4 && (d[d.length - 2] & 0xff) == 0xFF && (d[d.length - 1] & 0xff) == 0xD9;
        }
        if (d.length >= 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') { // PNG
            return d.length >= 12 && d[d.length - 8] == 'I' && d[d.length - 7] == 'E'
                    && d[d.length - 6] == 'N' && d[d.length - 5] == 'D';
        }
        return d.length > 0;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] slice(byte[] b, int from, int to) {
        byte[] r = new byte[to - from];
        System.arraycopy(b, from, r, 0, r.length);
        return r;
    }
}
