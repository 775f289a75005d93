/*
 * A reply handler for socket calls whose only work is handing each reply to showCommonRspFailMsg.
 */
package util;

import com.cysatec.bolley.socket.rsp.SocketRsp;

import io.reactivex.functions.Consumer;

/** Takes a socket reply that needs no handling beyond showing a failure message. */
public class ActivityListener implements Consumer<SocketRsp> {
    @Override
    public void accept(SocketRsp rsp) {
        rsp.showCommonRspFailMsg();
    }
}
