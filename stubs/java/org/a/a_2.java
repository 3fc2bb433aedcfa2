/*
 * Stand-in for an unidentified library: MyApps.onCreate calls org.a.a_2.a(this), a shrunken name
 * whose library the code does not reveal (no other call, field or annotation refers to it). It
 * takes the Application and does nothing; nothing in the app reads a result from it.
 */
package org.a;

import android.app.Application;

public final class a_2 {
    private a_2() {
    }

    public static void a(Application application) {
    }
}
