package com.lorrovex.bluetooth_recorder.view.versionCheck.core.http;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * @Description: 请求参数
 ***/
public class HttpParams extends LinkedHashMap<String, Object> implements Serializable {
}
