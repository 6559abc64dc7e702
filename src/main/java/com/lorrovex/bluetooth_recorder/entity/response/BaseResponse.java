/*
 * Carries the success flag and error details shared by every response subclass here; toString
 * renders the object as JSON via Gson.
 */
package com.lorrovex.bluetooth_recorder.entity.response;

import com.google.gson.Gson;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

@EqualsAndHashCode
@Setter
public class BaseResponse<T> {

    /**
     * success : true
     * error : {"msg":"","code":493554}
     */

    private Boolean success;
    private ErrorBean error;

    public Boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public ErrorBean getError() {
        return error;
    }

    @Data
    public static class ErrorBean {
        /**
         * msg :
         * code : 493554
         */

        private String msg;
        private Integer code;

    }


    @Override
    public String toString() {
        // Gson serializes the runtime class, so a subclass that keeps this toString gets its own
        // fields included.
        return  new Gson().toJson(this);
    }



}
