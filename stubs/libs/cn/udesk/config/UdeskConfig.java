// Stand-in for the Udesk SDK's chat configuration (an outside service): holds the user's info
// and custom fields the app hands over.
package cn.udesk.config;

import java.util.Map;

/**
 * Keeps the two maps set on its Builder as they were handed in, without copying them; a map never
 * set stays null.
 */
public class UdeskConfig {

    private final Map<String, String> defaultUserInfo;
    private final Map<String, String> definedUserTextField;

    private UdeskConfig(Builder builder) {
        this.defaultUserInfo = builder.defaultUserInfo;
        this.definedUserTextField = builder.definedUserTextField;
    }

    public Map<String, String> getDefaultUserInfo() {
        return defaultUserInfo;
    }

    public Map<String, String> getDefinedUserTextField() {
        return definedUserTextField;
    }

    public static class Builder {

        private Map<String, String> defaultUserInfo;
        private Map<String, String> definedUserTextField;

        public Builder setDefaultUserInfo(Map<String, String> defaultUserInfo) {
            this.defaultUserInfo = defaultUserInfo;
            return this;
        }

        public Builder setDefinedUserTextField(Map<String, String> definedUserTextField) {
            this.definedUserTextField = definedUserTextField;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
