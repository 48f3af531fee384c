/*
 * Holds two public static final integer constants in a final class.
 */
package android.support.v7.a;

public final class j {
  public static final int a=2131034243;
  public static final int b=2131034244;
}
