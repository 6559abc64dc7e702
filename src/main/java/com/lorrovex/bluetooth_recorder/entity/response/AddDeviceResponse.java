/*
 * Adds two string lists, list_yes and list_no, to the shared success and error fields of
 * BaseResponse.
 */
package com.lorrovex.bluetooth_recorder.entity.response;

import java.util.List;

import lombok.Data;

@Data
public class AddDeviceResponse extends BaseResponse {


    /**
     * list_yes : []
     * list_no : []
     */




    private List<String> list_yes;
    private List<String> list_no;


}
