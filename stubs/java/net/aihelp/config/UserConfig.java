// Stand-in for the AIHelp SDK (net.aihelp:android-aihelp-aar): net.aihelp.config.UserConfig.
package net.aihelp.config;

public class UserConfig {
    private final String userId;
    private final String userName;

    private UserConfig(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public static class Builder {
        private String userId;
        private String userName;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(userId, userName);
        }
    }
}
