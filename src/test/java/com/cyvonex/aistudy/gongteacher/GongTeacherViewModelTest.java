/*
 * Checks the Gong teacher chat view model against the app's real repository chain, with each test
 * signed in as a fresh user so it starts with no history. Each test starts or skips a chat, sends
 * a message and polls the view model's UI state until a predicate on it holds. The checks cover
 * where history paging starts, how an empty history ends paging, and how a refused send is marked.
 */
package com.cyvonex.aistudy.gongteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvonex.aistudy.gongteacher.data.GongTeacherDataSource;
import com.cyvonex.aistudy.gongteacher.data.GongTeacherRepository;
import com.cyvonex.aistudy.gongteacher.data.bean.ChatItem;
import com.cyvonex.aistudy.gongteacher.data.bean.ChatMessage;
import com.cyvonex.aistudy.gongteacher.data.bean.GongChatItem;
import com.cyvonex.aistudy.gongteacher.data.bean.NoMoreItem;
import com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel;
import com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel.GongTeacherUiState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import di.GongTeacherModule;

/** The rules the Gong teacher chat rests on: the history cursor, an empty history, a failed send. */
@RunWith(RobolectricTestRunner.class)
public class GongTeacherViewModelTest {
    private static int users;

    @Before
    public void signInAsNewUser() throws Exception {
        // The counter is zero-padded to four digits, so the first test signs in as "13970000001"
        // and the next as "13970000002", each a new user with no history.
        AppStart.signedIn("1397000" + String.format("%04d", ++users));
    }

    private static GongTeacherViewModel newViewModel() {
        GongTeacherModule module = new GongTeacherModule();
        // Wires the chain by hand from the module's providers, rest service into data source into
        // repository, so every call returns a view model with its own repository.
        return new GongTeacherViewModel(module.provideRepository(module.provideDataSource(module.provideRestService())));
    }

    private static GongTeacherUiState waitFor(GongTeacherViewModel vm, Predicate<GongTeacherUiState> done) throws Exception {
        // The supplier yields the current state only while the predicate holds and null otherwise,
        // so the state handed back has met it; the second argument only describes the state when
        // the wait started.
        return AppStart.waitFor(() -> done.test(vm.getUiState().getValue()) ? vm.getUiState().getValue() : null,
                "state after " + vm.getUiState().getValue());
    }

    /**
     * Reduces messages to their text, in the same order, so assertions can compare plain strings.
     */
    private static List<String> contents(List<ChatMessage> messages) {
        List<String> out = new ArrayList<>();
        for (ChatMessage message : messages) {
            out.add(message.getContent());
        }
        return out;
    }

    @Test
    public void historyEndsOnAnEmptyPageAndPagesFromTheOpeningNotFromTheLastReply() throws Exception {
        GongTeacherViewModel first = newViewModel();
        first.startExpertChat("HOME_PAGE", null);
        // The first visit's opening sentence is kept, because the second visit's older page must
        // begin with it.
        String opening = waitFor(first, s -> s.getCurrentChatId() != null).getCohesiveSentence();
        first.sendMessage("I see a cat.");
        // Two messages means the sent line plus the teacher's reply.
        waitFor(first, s -> s.getCurrentMessages().size() == 2);

        // Nothing is older than the first opening: the pull ends without rows and turns paging off.
        first.loadMoreHistory();
        // Waiting on both flags means the load has finished and switched paging off; checking the
        // list alone could pass before the load ran.
        GongTeacherUiState empty = waitFor(first, s -> !s.isLoadingMore() && !s.getHasMoreHistory());
        assertTrue(empty.getChatHistoryMessages().isEmpty());

        // A later visit: the reply to a new message must not move the cursor past this visit's opening.
        GongTeacherViewModel second = newViewModel();
        second.startExpertChat("HOME_PAGE", null);
        waitFor(second, s -> s.getCurrentChatId() != null);
        second.sendMessage("Hello again");
        waitFor(second, s -> s.getCurrentMessages().size() == 2);
        second.loadMoreHistory();
        // The history must be non-empty and the load finished, so a half-filled page is never
        // read.
        GongTeacherUiState paged = waitFor(second, s -> !s.getChatHistoryMessages().isEmpty() && !s.isLoadingMore());

        List<String> older = contents(paged.getChatHistoryMessages());
        // Three rows: the first visit's opening, its user message and the reply to it, oldest
        // first.
        assertEquals(3, older.size());
        assertEquals(opening, older.get(0));
        assertEquals("I see a cat.", older.get(1));
        assertFalse(older.contains("Hello again"));
        assertFalse(paged.getHasMoreHistory());
        List<GongChatItem> items = paged.getChatItems();
        // With no more history, the item list starts with a no-more marker instead of a chat row.
        assertTrue(items.get(0) instanceof NoMoreItem);
    }

    @Test
    public void aMessageTheServerRefusesIsMarkedFailed() throws Exception {
        GongTeacherViewModel vm = newViewModel();
        // No chat was started, so the server knows no chat for it.
        vm.sendMessage("Hello?");
        // The wait ends once the lone message's status leaves 0 and no reply is pending, so the
        // status checked next is the settled one.
        GongTeacherUiState state = waitFor(vm, s -> !s.isWaitingForReply() && s.getCurrentMessages().size() == 1
                && s.getCurrentMessages().get(0).getSendStatus() != 0);
        assertEquals(2, state.getCurrentMessages().get(0).getSendStatus());
        // Keeps the last chat row in the list, which should be the refused message itself.
        ChatItem last = null;
        for (GongChatItem item : state.getChatItems()) {
            if (item instanceof ChatItem) {
                last = (ChatItem) item;
            }
        }
        assertEquals("Hello?", last.getChatContent().getContent());
    }
}
