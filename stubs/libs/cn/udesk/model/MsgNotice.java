// Stand-in for the Udesk customer-service SDK's message notice (an outside service).
package cn.udesk.model;

public class MsgNotice {

    private final String content;

    public MsgNotice(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
