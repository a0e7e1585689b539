// Stand-in for the Udesk customer-service SDK's new-message callback (an outside service).
package cn.udesk.callback;

import cn.udesk.model.MsgNotice;

public interface IUdeskNewMessage {

    /** A message of the service came while the user was not in the chat. */
    void onNewMessage(MsgNotice msgNotice);
}
