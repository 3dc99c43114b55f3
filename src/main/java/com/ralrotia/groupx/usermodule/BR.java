/*
 * Binding-variable ids: 0 stands for every property at once, and 1 for the bean variable of the
 * verity binding.
 */
package com.ralrotia.groupx.usermodule;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;
}
