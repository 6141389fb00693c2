/*
 * Holds one fixed resource ID as a compile-time int constant, inlined wherever it is referenced.
 */
package app.res.ids;

public final class ResourceIdConstant {
  public static final int resourceId = 0x7f08011d;
}
