package com.tataera.user;

/**
 * Stand-in for the sign-in service, which is not rebuilt: nobody is signed in; only a test's own
 * call to setCurrentUser signs a user in.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private UserInfo currentUser;

    public static UserManager getInstance() {
        return instance;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
