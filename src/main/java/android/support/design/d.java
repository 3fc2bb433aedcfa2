package android.support.design;

/**
 * The app's own user-directory person (obfuscated name, not a design-library class). Setter and
 * getter of the same letter share a field: a name, b email, c mobile, d designation, e profile
 * picture URL.
 */
public final class d {
    private String name;
    private String email;
    private String mobile;
    private String designation;
    private String imageUrl;

    public final String a() {
        return name;
    }

    public final void a(String name) {
        this.name = name;
    }

    public final String b() {
        return email;
    }

    public final void b(String email) {
        this.email = email;
    }

    public final String c() {
        return mobile;
    }

    public final void c(String mobile) {
        this.mobile = mobile;
    }

    public final String d() {
        return designation;
    }

    public final void d(String designation) {
        this.designation = designation;
    }

    public final String e() {
        return imageUrl;
    }

    public final void e(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
