package com.telvavo.vidoed.earnmonyeny.model;

import com.google.a.a.c_2;

/**
 * Login reply. code and flag are both text, and the user details sit in the nested data object.
 */
public class LoginResponse {

    @c_2(a = "code")
    private String code;

    @c_2(a = "flag")
    private String flag;

    @c_2(a = "message")
    private String message;

    @c_2(a = "data")
    private LoginData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }



    /**
     * LoginData is a non-static inner class, so building one in code needs a LoginResponse
     * instance.
     */
    public class LoginData {
        @c_2(a = "u_id")
        private String userId;

        @c_2(a = "m_no")
        private String mobileNo;

        @c_2(a = "r_code")
        private String referralCode;

        /**
         * balance is text, as in SettingsResponse, and must be parsed before arithmetic.
         */
        @c_2(a = "balance")
        private String balance;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

    }
}
