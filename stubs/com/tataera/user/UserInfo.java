package com.tataera.user;

/**
 * Stand-in for the sign-in service's user.
 */
public class UserInfo {
    private final String headImgUrl;
    private final String nickname;

    public UserInfo(String headImgUrl, String nickname) {
        this.headImgUrl = headImgUrl;
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
