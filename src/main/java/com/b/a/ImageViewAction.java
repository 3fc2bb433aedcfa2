/*
 * Puts images into the ImageView returned by the inherited c.get(), and does nothing whenever that
 * call returns null. a() shows a resource id or a drawable. a(Bitmap, ap) hands a finished bitmap
 * to at.a. b() drops the held listener after the superclass step.
 */
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ImageViewAction extends a {
    private ao m;

    ImageViewAction(aj owner, ImageView target, aw request, int firstOption, int secondOption, int resourceId, Drawable drawable, String key, Object tag, ao listener, boolean option) {
        super(owner, target, request, firstOption, secondOption, resourceId, drawable, key, tag, option);
        m = listener;
    }

    public final void a() {
        ImageView view;
        if((view = (ImageView)c.get()) != null) {
            // A nonzero resource id takes precedence over the drawable. If neither is set, the
            // view keeps whatever image it already has.
            if(g != 0) {
                view.setImageResource(g);
            } else if(h != null) {
                view.setImageDrawable(h);
            }

        }
    }

    public final void a(Bitmap bitmap, ap source) {
        if(bitmap == null) {
            // A null bitmap is treated as an internal error rather than as a failed load.
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", new Object[]{this}));
        } else {
            ImageView view;
            if((view = (ImageView)c.get()) != null) {
                Context context = a.b;
                boolean flag = a.e;
                at.a(view, context, bitmap, source, d, flag);
            }
        }
    }

    final void b() {
        super.b();
        if(m != null) {
            m = null;
        }

    }
}
