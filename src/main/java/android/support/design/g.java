package android.support.design;

/**
 * The app's own vault/tour list row (obfuscated name, not a design-library class), read and
 * written through its fields: a notes, b first picture (URL when h is "OL", local path when
 * "OF"), c date, d time, e tour id, f second picture, g third picture, h "OL" (from the server)
 * or "OF" (stored on the device).
 */
public final class g {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
}
