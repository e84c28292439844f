package cn.com.cyvonex.libs.rookieconfig;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.cyvonex.libs.rookieconfig.core.im.BusinessImEngine;
import cn.com.cyvonex.libs.rookieconfig.core.im.ImEngine;
import cn.com.cyvonex.libs.rookieconfig.message.VKChannelMessage;
import util.ChannelManager;

/** Business IM over the long connection: what a business sends is matched with what comes back. */
@RunWith(RobolectricTestRunner.class)
public class ImEngineTest {

    @After
    public void tearDown() {
        ChannelManager.getInstance().setChannel(null);
        ImEngine.getInstance().unregisterBusinessEngine("chat");
    }

    @Test
    public void answersAndDownDataReachTheBusinessThatSent() {
        List<String> received = new ArrayList<>();
        ImEngine.getInstance().registerBusinessEngine(new BusinessImEngine("chat") {
            @Override
            public void onReceiveDownData(String type, String messageId, String data) {
                received.add("down " + type + " " + data);
            }

            @Override
            public void onResponse(String messageId, int code, String data) {
                received.add("answer " + messageId + " " + code);
            }
        });
        ChannelManager.getInstance().setChannel(message -> "m-" + new String(message.data));

        VKChannelMessage message = ImEngine.getInstance().generateVKChannelMessage("hello");
        message.businessId = "chat";
        assertEquals("m-hello", ImEngine.getInstance().sendData(message));
        assertEquals("m-hello", ImEngine.getInstance().getAllOfflineMessage("chat").get(0).messageId);

        ImEngine.getInstance().dispatchWhenResponse("m-hello", 200, "{}");
        ImEngine.getInstance().dispatchWhenResponse("m-unknown", 200, "{}");
        ImEngine.getInstance().dispatchDownData("text", "d1", "chat", "hi there");
        ImEngine.getInstance().dispatchDownData("text", "d2", "other", "not ours");
        assertEquals(List.of("answer m-hello 200", "down text hi there"), received);
    }
}
