/*
 * Holds the custom permission name as a compile-time string constant.
 */
package ir.velvalor.varan;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "ir.velvalor.varan.permission.C2D_MESSAGE";
  }
}
