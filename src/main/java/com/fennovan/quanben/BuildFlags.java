/*
 * Compile-time constant holding the debug switch, which is off.
 */
package com.fennovan.quanben;

public final class BuildFlags
{
  public static final boolean DEBUG = false;
  
  public BuildFlags() {}
}
