/*
 * Models a counted list of entries, each holding an id, a name and a share count; the entries
 * implement Serializable, while the enclosing response does not.
 */
package com.lorrovex.bluetooth_recorder.entity.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DeviceUserListResponse extends BaseResponse {


    /**
     * counts : 1
     * results : [{"id":"...","name":"...","share_num":0}]
     */


    private Integer counts;




    private List<ResultsBean> results;

    @Data
    public static class ResultsBean implements Serializable {
        /**
         * id :
         * name :
         * share_num : 0
         */

        private String id;
        private String name;
        private Integer share_num;



    }
}
