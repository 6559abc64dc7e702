/*
 * Builds the app's data repository from a Retrofit API service and the local data source.
 */
package com.lorrovex.bluetooth_recorder.app;

import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.data.source.http.HttpDataSourceImpl;
import com.lorrovex.bluetooth_recorder.data.source.http.service.RMApiService;
import com.lorrovex.bluetooth_recorder.data.source.local.LocalDataSourceImpl;
import com.lorrovex.bluetooth_recorder.utils.RetrofitClient;

/**
 * 注入全局的数据仓库
 */

 public class Injection {

    /**
     * Runs each time AppViewModelFactory builds its instance; the HTTP and local sources are
     * handed to RmRepository.getInstance.
     */
    public static RmRepository provideDemoRepository() {
        //网络API服务
        RMApiService apiService = RetrofitClient.getInstance().create(RMApiService.class);

        return RmRepository.getInstance(
                HttpDataSourceImpl.getInstance(apiService),
                LocalDataSourceImpl.getInstance()
        );
    }
}
