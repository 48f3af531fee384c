/*
 * Declares an abstract type whose subclasses must implement finish and supply a Menu.
 */
package android.support.v7.b;

import android.view.Menu;

public abstract class a
{
    public abstract void finish();

    public abstract Menu getMenu();
}
