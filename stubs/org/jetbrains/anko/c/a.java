// Stand-in for Anko's startActivity helper (org.jetbrains.anko, not served by the registries):
// starts the activity with each pair as an extra.
package org.jetbrains.anko.c;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class a {
    public static void c(Context context, Class<?> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair param : params) {
            intent.putExtra((String) param.getFirst(), (Serializable) param.getSecond());
        }
        context.startActivity(intent);
    }
}
