/*
 * Holds four public static final integer constants in a final class.
 */
package android.support.v7.a;

public final class i {
  public static final int a=2131099682;
  public static final int b=2131099683;
  public static final int c=2131099691;
  public static final int d=2131099690;
}
