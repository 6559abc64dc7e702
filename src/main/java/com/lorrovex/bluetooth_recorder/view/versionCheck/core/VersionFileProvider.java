package com.lorrovex.bluetooth_recorder.view.versionCheck.core;

import androidx.core.content.FileProvider;

/***
 *   版本检测FileProvider
 **/
public class VersionFileProvider extends FileProvider {
}
