package com.lorrovex.bluetooth_recorder.view.versionCheck.core.http;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * @Description: 请求头
 ***/
public class HttpHeaders extends LinkedHashMap<String, String> implements Serializable {
}
