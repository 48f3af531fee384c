/*
 * Builds a debug string of the form SimpleName{name=value, ...} for a target object. Name-value
 * pairs are added through the chainable a method, and both the target and each name pass through
 * ln.f first.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

public final class ll {
    private final Object target;
    private final List<String> fields;

    private ll(Object target) {
        this.target = ln.f(target);
        this.fields = new ArrayList<>();
    }

    /**
     * The byte argument is ignored.
     */
    ll(Object target, byte marker) {
        this(target);
    }

    public final ll a(String fieldName, Object fieldValue) {
        this.fields.add(ln.f(fieldName) + "=" + fieldValue);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(100).append(this.target.getClass().getSimpleName()).append('{');
        int fieldCount = this.fields.size();
        for (int i = 0; i < fieldCount; i++) {
            builder.append(this.fields.get(i));
            // Adds a separator only between entries, e.g. a("x", 1).a("y", null) on a Foo yields
            // Foo{x=1, y=null}.
            if (i < fieldCount - 1) {
                builder.append(", ");
            }
        }
        return builder.append('}').toString();
    }
}
