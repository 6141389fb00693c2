/*
 * Holds one fixed resource ID as a compile-time int constant, inlined wherever it is referenced.
 */
package app.res.values;

public final class ValueResourceIdConstant {
  public static final int resourceId = 0x7f130080;
}
