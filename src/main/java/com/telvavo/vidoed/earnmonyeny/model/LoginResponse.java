/*
 * Gson target for the login reply: a code, a string flag and a message, plus a nested data object
 * with the user id, mobile number, referral code and balance. Keys missing from the reply leave
 * their fields null, so getData() returns null when there is no data key.
 */
package com.telvavo.vidoed.earnmonyeny.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("code")
    private String code;

    /**
     * flag is text, not a boolean; the fragments shown treat only the exact string "true" as
     * success.
     */
    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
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
     * Inner rather than static, so building one by hand needs an enclosing instance, as in
     * response.new LoginData().
     */
    public class LoginData {
        @SerializedName("u_id")
        private String userId;

        @SerializedName("m_no")
        private String mobileNo;

        @SerializedName("r_code")
        private String referralCode;

        /**
         * The balance is kept as a string; parse it before doing arithmetic.
         */
        @SerializedName("balance")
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
