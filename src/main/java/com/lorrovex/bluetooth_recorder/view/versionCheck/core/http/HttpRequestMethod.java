package com.lorrovex.bluetooth_recorder.view.versionCheck.core.http;

/**
 * POST and POSTJSON both send POST. They differ only in body format.
 */
public enum HttpRequestMethod {
    POST, 	// POST 请求,以表单形式提交
    GET, 	// GET 数据请求
    POSTJSON	// POST 请求,以json形式提交
}
