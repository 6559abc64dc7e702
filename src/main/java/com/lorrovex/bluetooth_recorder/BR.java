/*
 * Fixes binding variable ids: 0 for _all, 1 for viewModel.
 */
package com.lorrovex.bluetooth_recorder;

/**
 * Databinding的BR类，列出所有数据变量
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
