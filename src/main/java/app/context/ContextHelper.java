/*
 * Calls getApplicationContext on a given Context and ignores the result.
 */
package app.context;

import android.content.Context;

public final class ContextHelper {

    public static void touchApplicationContext(Context context){
        // A null context throws NullPointerException here.
        context.getApplicationContext();
    }
}
