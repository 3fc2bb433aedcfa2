/*
 * Thin adapter: the app names Apache HttpMime/HttpCore under shrunken names (org.apache.http.a.*).
 * This class hands on to the real httpmime 4.5 class it stands for; it adds no behaviour of its own.
 */
package org.apache.http.a.a;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * MultipartEntityBuilder: a() create, a(name, text) addTextBody, a(name, file, type, fileName)
 * addBinaryBody, a(mode) setMode, b() setLaxMode, a(boundary) setBoundary, a(charset) setCharset,
 * c() build. The built entity's b() is getContentType, whose f() is getValue; its a(out) is writeTo.
 */
public final class j {
    private final MultipartEntityBuilder builder;

    private j(MultipartEntityBuilder builder) {
        this.builder = builder;
    }

    public static j a() {
        return new j(MultipartEntityBuilder.create());
    }

    public j a(String name, String text) {
        builder.addTextBody(name, text);
        return this;
    }

    public j a(String name, File file, ContentType type, String fileName) {
        builder.addBinaryBody(name, file, type, fileName);
        return this;
    }

    public j a(HttpMultipartMode mode) {
        builder.setMode(mode);
        return this;
    }

    public j b() {
        builder.setLaxMode();
        return this;
    }

    public j a(String boundary) {
        builder.setBoundary(boundary);
        return this;
    }

    public j a(Charset charset) {
        builder.setCharset(charset);
        return this;
    }

    public Entity c() {
        return new Entity(builder.build());
    }

    /** The built HttpEntity. */
    public static final class Entity {
        private final HttpEntity entity;

        Entity(HttpEntity entity) {
            this.entity = entity;
        }

        public ContentTypeHeader b() {
            return new ContentTypeHeader(entity.getContentType());
        }

        public void a(OutputStream out) throws IOException {
            entity.writeTo(out);
        }
    }

    /** The entity's Content-Type header. */
    public static final class ContentTypeHeader {
        private final Header header;

        ContentTypeHeader(Header header) {
            this.header = header;
        }

        public String f() {
            return header.getValue();
        }
    }
}
