package android.support.design;

/**
 * The app's own user-search suggestion (obfuscated name, not a design-library class): a the user
 * name that is matched and shown, b a second line (always ""). Its text is the name, which the
 * search box takes when a suggestion is picked.
 */
public final class e {
    private String name;
    private String detail;

    public final String a() {
        return name;
    }

    public final void a(String name) {
        this.name = name;
    }

    public final String b() {
        return detail;
    }

    public final void b(String detail) {
        this.detail = detail;
    }

    @Override
    public final String toString() {
        return name;
    }
}
