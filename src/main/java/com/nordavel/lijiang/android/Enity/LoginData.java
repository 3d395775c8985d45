/*
 * Login response model: result nests the member profile in memberVo alongside the token string,
 * and code holds the response status.
 */
package com.nordavel.lijiang.android.Enity;

public class LoginData {

    public int code;
    public Result result;

    public class Result {

        public MemberVo memberVo;

        public String token;

        public class MemberVo {
            public int id;
            public String memberCode;
            public String username;
            public String name;
            public String mobile;
            public int type;
        }
    }
}
