/*
 * Deprecated network-extras holder that looks up extra values by name in an internal map,
 * returning null when a name is absent.
 */
package com.google.android.gms.ads.b.a;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;

@Deprecated
public final class b implements NetworkExtras {
    private final HashMap<String, Object> extras = new HashMap<>();

    public final Object getExtra(String name) {
        return this.extras.get(name);
    }
}
