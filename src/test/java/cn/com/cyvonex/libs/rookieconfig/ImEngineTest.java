/*
 * Tests ImEngine's routing of business messages over a stubbed channel. A test registers
 * BusinessImEngine subclasses by business id and sets a ChannelManager channel whose returned
 * string becomes the message id. Sent messages stay listed as offline for their business until an
 * answer with the same id is dispatched. Down data is delivered to the business it names. tearDown
 * answers whatever is still listed and unregisters both businesses, because ImEngine and
 * ChannelManager are shared singletons.
 */
package cn.com.cyvonex.libs.rookieconfig;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.cyvonex.libs.rookieconfig.core.GarbageMessage;
import cn.com.cyvonex.libs.rookieconfig.core.im.BusinessImEngine;
import cn.com.cyvonex.libs.rookieconfig.core.im.ImEngine;
import cn.com.cyvonex.libs.rookieconfig.message.VKChannelMessage;
import util.ChannelManager;

/** Business IM over the long connection: what a business sends is matched with what comes back. */
@RunWith(RobolectricTestRunner.class)
public class ImEngineTest {

    @After
    public void tearDown() {
        // Messages left unanswered are answered, so that no test sees another's.
        for (String business : new String[]{"chat", "quiz"}) {
            List<GarbageMessage> left = ImEngine.getInstance().getAllOfflineMessage(business);
            // The list can be null, so the test checks before answering the leftovers.
            if (left != null) {
                left.forEach(message -> ImEngine.getInstance().dispatchWhenResponse(message.messageId, 200, "{}"));
            }
        }
        ChannelManager.getInstance().setChannel(null);
        ImEngine.getInstance().unregisterBusinessEngine("chat");
        ImEngine.getInstance().unregisterBusinessEngine("quiz");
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
        // The id is "m-" plus the message text, so each send has a predictable id.
        ChannelManager.getInstance().setChannel(message -> "m-" + new String(message.data));

        VKChannelMessage message = ImEngine.getInstance().generateVKChannelMessage("hello");
        message.businessId = "chat";
        // sendData returns the id the channel gave.
        assertEquals("m-hello", ImEngine.getInstance().sendData(message));
        // Until it is answered, the message is listed as offline under the business that sent it.
        assertEquals("m-hello", ImEngine.getInstance().getAllOfflineMessage("chat").get(0).messageId);

        ImEngine.getInstance().dispatchWhenResponse("m-hello", 200, "{}");
        // An answer with an id nobody sent reaches no business.
        ImEngine.getInstance().dispatchWhenResponse("m-unknown", 200, "{}");
        ImEngine.getInstance().dispatchDownData("text", "d1", "chat", "hi there");
        // Down data for an unregistered business is dropped.
        ImEngine.getInstance().dispatchDownData("text", "d2", "other", "not ours");
        // Only the matched answer and chat's own down data arrive, in the order they were
        // dispatched.
        assertEquals(List.of("answer m-hello 200", "down text hi there"), received);
    }

    @Test
    public void eachBusinessHasOnlyItsOwnUnansweredMessagesOffline() {
        for (String business : new String[]{"chat", "quiz"}) {
            // Listeners that do nothing are enough here; the test checks only the offline lists.
            ImEngine.getInstance().registerBusinessEngine(new BusinessImEngine(business) {
                @Override
                public void onReceiveDownData(String type, String messageId, String data) {
                }

                @Override
                public void onResponse(String messageId, int code, String data) {
                }
            });
        }
        ChannelManager.getInstance().setChannel(message -> "m-" + new String(message.data));
        for (String[] sent : new String[][]{{"chat", "a"}, {"quiz", "b"}, {"chat", "c"}}) {
            VKChannelMessage message = ImEngine.getInstance().generateVKChannelMessage(sent[1]);
            message.businessId = sent[0];
            ImEngine.getInstance().sendData(message);
        }
        // Answering m-a removes only that message from chat's list.
        ImEngine.getInstance().dispatchWhenResponse("m-a", 200, "{}");

        List<String> chat = new ArrayList<>();
        ImEngine.getInstance().getAllOfflineMessage("chat").forEach(m -> chat.add(m.messageId));
        // chat keeps only its still-unanswered m-c, and m-b from quiz is not mixed in.
        assertEquals(List.of("m-c"), chat);
        assertEquals("m-b", ImEngine.getInstance().getAllOfflineMessage("quiz").get(0).messageId);
        assertEquals(1, ImEngine.getInstance().getAllOfflineMessage("quiz").size());
    }
}
