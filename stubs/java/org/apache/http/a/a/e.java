/*
 * Thin adapter: the app names Apache HttpMime/HttpCore under shrunken names (org.apache.http.a.*).
 * This class hands on to the real httpmime 4.5 class it stands for; it adds no behaviour of its own.
 */
package org.apache.http.a.a;

import org.apache.http.entity.mime.HttpMultipartMode;

/** HttpMultipartMode: b is BROWSER_COMPATIBLE. */
public final class e {
    public static final HttpMultipartMode b = HttpMultipartMode.BROWSER_COMPATIBLE;

    private e() {
    }
}
