package com.ralvovio.kgarabic;

/**
 * Data binding variable ids of the app's layouts: every layout has one variable, "viewModel".
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
