/*
 * Thin adapter: the app names Apache HttpMime/HttpCore under shrunken names (org.apache.http.a.*).
 * This class hands on to the real httpmime 4.5 class it stands for; it adds no behaviour of its own.
 */
package org.apache.http.a;

import org.apache.http.entity.ContentType;

/** ContentType: a(mimeType) is create(mimeType). */
public final class d {
    private d() {
    }

    public static ContentType a(String mimeType) {
        return ContentType.create(mimeType);
    }
}
