package android.support.design;

/**
 * The app's own message or support-reply row (obfuscated name, not a design-library class).
 * Setter and getter of the same letter share a field: a message text, b year line ("dateY"),
 * c message id (messages) or reply text (support replies), d title, e date. The boolean is set
 * true on every row and never read.
 */
public final class f {
    private String message;
    private String year;
    private String idOrReply;
    private String title;
    private String date;
    private boolean flag;

    public final String a() {
        return message;
    }

    public final void a(String message) {
        this.message = message;
    }

    public final void a(boolean flag) {
        this.flag = flag;
    }

    public final String b() {
        return year;
    }

    public final void b(String year) {
        this.year = year;
    }

    public final String c() {
        return idOrReply;
    }

    public final void c(String idOrReply) {
        this.idOrReply = idOrReply;
    }

    public final String d() {
        return title;
    }

    public final void d(String title) {
        this.title = title;
    }

    public final String e() {
        return date;
    }

    public final void e(String date) {
        this.date = date;
    }
}
