/*
 * Gson fills the outer fields and the nested RegisterData from the data object, mapping short keys
 * such as u_id and r_code onto readable field names. Callers reach the user's details through
 * getData, which is null when the reply has no data object.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

/**
 * Register reply. flag is text, and the new user's details sit in the nested data object.
 */
public class RegisterResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private RegisterData data;

    public String getStatus() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public RegisterData getData() {
        return data;
    }

    /**
     * The new user's account data. balance is text, as in LoginData.
     */
    public class RegisterData {
        /**
         * Each field takes the short JSON key above it, and the getters return the values
         * unchanged.
         */
        @SerializedName("u_id")
        private String userId;

        @SerializedName("balance")
        private String balance;

        @SerializedName("gcm_id")
        private String gcmId;

        @SerializedName("r_code")
        private String referCode;

        /**
         * mno keeps its short name; it holds the m_no value as text.
         */
        @SerializedName("m_no")
        private String mno;

        public String getUserId() {
            return userId;
        }

        public String getBalance() {
            return balance;
        }

        public String getGcmId() {
            return gcmId;
        }

        public String getReferCode() {
            return referCode;
        }

        public String getMno() {
            return mno;
        }
    }
}
